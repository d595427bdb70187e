package com.ixtefen.android.talktalk.protocol;


public final class FollowRequest$Builder extends com.squareup.wire.Message.Builder<FollowRequest> {

	public FollowRequest$Builder() {
	}

	public FollowRequest$Builder(FollowRequest message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public FollowRequest build() {
		return new FollowRequest(this);
	}
}
