package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FollowUserNotifyRequest extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer UserId;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String Content;

	public FollowUserNotifyRequest(Integer UserId, String Content) {
		this.UserId = UserId;
		this.Content = Content;
	}

	FollowUserNotifyRequest(FollowUserNotifyRequest$Builder builder) {
		this(builder.UserId, builder.Content);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof FollowUserNotifyRequest)) {
			return false;
		}
		FollowUserNotifyRequest o = (FollowUserNotifyRequest) other;
		return equals(UserId, o.UserId)
				&& equals(Content, o.Content);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (UserId != null ? UserId.hashCode() : 0);
			result = result * 37 + (Content != null ? Content.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
