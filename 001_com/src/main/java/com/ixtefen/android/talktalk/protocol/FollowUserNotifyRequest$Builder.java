package com.ixtefen.android.talktalk.protocol;


public final class FollowUserNotifyRequest$Builder extends com.squareup.wire.Message.Builder<FollowUserNotifyRequest> {

	public FollowUserNotifyRequest$Builder() {
	}

	public FollowUserNotifyRequest$Builder(FollowUserNotifyRequest message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public FollowUserNotifyRequest build() {
		return new FollowUserNotifyRequest(this);
	}
}
