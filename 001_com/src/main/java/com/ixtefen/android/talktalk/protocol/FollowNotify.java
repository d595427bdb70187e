package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FollowNotify extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.ENUM)
	public final FollowStatus Status;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer FollowerNum;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer FollowUserId;

	public FollowNotify(FollowStatus Status, Integer FollowerNum, Integer FollowUserId) {
		this.Status = Status;
		this.FollowerNum = FollowerNum;
		this.FollowUserId = FollowUserId;
	}

	FollowNotify(FollowNotify$Builder builder) {
		this(builder.Status, builder.FollowerNum, builder.FollowUserId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof FollowNotify)) {
			return false;
		}
		FollowNotify o = (FollowNotify) other;
		return equals(Status, o.Status)
				&& equals(FollowerNum, o.FollowerNum)
				&& equals(FollowUserId, o.FollowUserId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Status != null ? Status.hashCode() : 0);
			result = result * 37 + (FollowerNum != null ? FollowerNum.hashCode() : 0);
			result = result * 37 + (FollowUserId != null ? FollowUserId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
