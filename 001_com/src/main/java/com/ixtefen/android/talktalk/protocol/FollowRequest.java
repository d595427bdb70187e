package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Follows or unfollows a singer: the singer's user id and the wanted status.
 */
public final class FollowRequest extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer UserId;
	@ProtoField(tag = 2, type = Message.Datatype.ENUM)
	public final FollowStatus Status;

	public FollowRequest(Integer UserId, FollowStatus Status) {
		this.UserId = UserId;
		this.Status = Status;
	}

	FollowRequest(FollowRequest$Builder builder) {
		this(builder.UserId, builder.Status);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof FollowRequest)) {
			return false;
		}
		FollowRequest o = (FollowRequest) other;
		return equals(UserId, o.UserId)
				&& equals(Status, o.Status);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (UserId != null ? UserId.hashCode() : 0);
			result = result * 37 + (Status != null ? Status.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
