package com.ixtefen.android.talktalk.protocol;


public final class FollowNotify$Builder extends com.squareup.wire.Message.Builder<FollowNotify> {
	public FollowStatus Status;
	public Integer FollowerNum;
	public Integer FollowUserId;

	public FollowNotify$Builder() {
	}

	public FollowNotify$Builder(FollowNotify message) {
		super(message);
		if (message != null) {
			this.Status = message.Status;
			this.FollowerNum = message.FollowerNum;
			this.FollowUserId = message.FollowUserId;
		}
	}

	public FollowNotify$Builder Status(FollowStatus Status) {
		this.Status = Status;
		return this;
	}

	public FollowNotify$Builder FollowerNum(Integer FollowerNum) {
		this.FollowerNum = FollowerNum;
		return this;
	}

	public FollowNotify$Builder FollowUserId(Integer FollowUserId) {
		this.FollowUserId = FollowUserId;
		return this;
	}

	@Override
	public FollowNotify build() {
		return new FollowNotify(this);
	}
}
