package com.ixtefen.android.talktalk.protocol;


public final class FollowUserNotifyRequest$Builder extends com.squareup.wire.Message.Builder<FollowUserNotifyRequest> {
	public Integer UserId;
	public String Content;

	public FollowUserNotifyRequest$Builder() {
	}

	public FollowUserNotifyRequest$Builder(FollowUserNotifyRequest message) {
		super(message);
		if (message != null) {
			this.UserId = message.UserId;
			this.Content = message.Content;
		}
	}

	public FollowUserNotifyRequest$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public FollowUserNotifyRequest$Builder Content(String Content) {
		this.Content = Content;
		return this;
	}

	@Override
	public FollowUserNotifyRequest build() {
		return new FollowUserNotifyRequest(this);
	}
}
