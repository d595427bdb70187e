package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ForceLeaveChannel extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer UserId;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String Reason;

	public ForceLeaveChannel(Integer UserId, String Reason) {
		this.UserId = UserId;
		this.Reason = Reason;
	}

	ForceLeaveChannel(ForceLeaveChannel$Builder builder) {
		this(builder.UserId, builder.Reason);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ForceLeaveChannel)) {
			return false;
		}
		ForceLeaveChannel o = (ForceLeaveChannel) other;
		return equals(UserId, o.UserId)
				&& equals(Reason, o.Reason);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (UserId != null ? UserId.hashCode() : 0);
			result = result * 37 + (Reason != null ? Reason.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
