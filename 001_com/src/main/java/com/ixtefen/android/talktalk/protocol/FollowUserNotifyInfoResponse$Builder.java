package com.ixtefen.android.talktalk.protocol;


public final class FollowUserNotifyInfoResponse$Builder extends com.squareup.wire.Message.Builder<FollowUserNotifyInfoResponse> {
	public Integer LastNotifyTime;
	public Integer NotifyInterval;
	public Integer FollowerNum;

	public FollowUserNotifyInfoResponse$Builder() {
	}

	public FollowUserNotifyInfoResponse$Builder(FollowUserNotifyInfoResponse message) {
		super(message);
		if (message != null) {
			this.LastNotifyTime = message.LastNotifyTime;
			this.NotifyInterval = message.NotifyInterval;
			this.FollowerNum = message.FollowerNum;
		}
	}

	public FollowUserNotifyInfoResponse$Builder LastNotifyTime(Integer LastNotifyTime) {
		this.LastNotifyTime = LastNotifyTime;
		return this;
	}

	public FollowUserNotifyInfoResponse$Builder NotifyInterval(Integer NotifyInterval) {
		this.NotifyInterval = NotifyInterval;
		return this;
	}

	public FollowUserNotifyInfoResponse$Builder FollowerNum(Integer FollowerNum) {
		this.FollowerNum = FollowerNum;
		return this;
	}

	@Override
	public FollowUserNotifyInfoResponse build() {
		return new FollowUserNotifyInfoResponse(this);
	}
}
