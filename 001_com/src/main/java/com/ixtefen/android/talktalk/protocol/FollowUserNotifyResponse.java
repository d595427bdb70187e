package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FollowUserNotifyResponse extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer Res;

	public FollowUserNotifyResponse(Integer Res) {
		this.Res = Res;
	}

	FollowUserNotifyResponse(FollowUserNotifyResponse$Builder builder) {
		this(builder.Res);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof FollowUserNotifyResponse)) {
			return false;
		}
		FollowUserNotifyResponse o = (FollowUserNotifyResponse) other;
		return equals(Res, o.Res);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Res != null ? Res.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
