package com.ixtefen.android.talktalk.protocol;


public final class FollowRequest$Builder extends com.squareup.wire.Message.Builder<FollowRequest> {
	public Integer UserId;
	public FollowStatus Status;

	public FollowRequest$Builder() {
	}

	public FollowRequest$Builder(FollowRequest message) {
		super(message);
		if (message != null) {
			this.UserId = message.UserId;
			this.Status = message.Status;
		}
	}

	public FollowRequest$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public FollowRequest$Builder Status(FollowStatus Status) {
		this.Status = Status;
		return this;
	}

	@Override
	public FollowRequest build() {
		return new FollowRequest(this);
	}
}
