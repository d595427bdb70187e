package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FollowUserNotifyInfoResponse extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer LastNotifyTime;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer NotifyInterval;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer FollowerNum;

	public FollowUserNotifyInfoResponse(Integer LastNotifyTime, Integer NotifyInterval, Integer FollowerNum) {
		this.LastNotifyTime = LastNotifyTime;
		this.NotifyInterval = NotifyInterval;
		this.FollowerNum = FollowerNum;
	}

	FollowUserNotifyInfoResponse(FollowUserNotifyInfoResponse$Builder builder) {
		this(builder.LastNotifyTime, builder.NotifyInterval, builder.FollowerNum);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof FollowUserNotifyInfoResponse)) {
			return false;
		}
		FollowUserNotifyInfoResponse o = (FollowUserNotifyInfoResponse) other;
		return equals(LastNotifyTime, o.LastNotifyTime)
				&& equals(NotifyInterval, o.NotifyInterval)
				&& equals(FollowerNum, o.FollowerNum);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (LastNotifyTime != null ? LastNotifyTime.hashCode() : 0);
			result = result * 37 + (NotifyInterval != null ? NotifyInterval.hashCode() : 0);
			result = result * 37 + (FollowerNum != null ? FollowerNum.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
