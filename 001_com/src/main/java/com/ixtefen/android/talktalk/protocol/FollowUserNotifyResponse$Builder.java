package com.ixtefen.android.talktalk.protocol;


public final class FollowUserNotifyResponse$Builder extends com.squareup.wire.Message.Builder<FollowUserNotifyResponse> {
	public Integer Res;

	public FollowUserNotifyResponse$Builder() {
	}

	public FollowUserNotifyResponse$Builder(FollowUserNotifyResponse message) {
		super(message);
		if (message != null) {
			this.Res = message.Res;
		}
	}

	public FollowUserNotifyResponse$Builder Res(Integer Res) {
		this.Res = Res;
		return this;
	}

	@Override
	public FollowUserNotifyResponse build() {
		return new FollowUserNotifyResponse(this);
	}
}
