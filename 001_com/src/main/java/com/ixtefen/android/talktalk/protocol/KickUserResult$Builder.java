package com.ixtefen.android.talktalk.protocol;


public final class KickUserResult$Builder extends com.squareup.wire.Message.Builder<KickUserResult> {
	public Integer UserId;
	public Integer SubChannelId;

	public KickUserResult$Builder() {
	}

	public KickUserResult$Builder(KickUserResult message) {
		super(message);
		if (message != null) {
			this.UserId = message.UserId;
			this.SubChannelId = message.SubChannelId;
		}
	}

	public KickUserResult$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public KickUserResult$Builder SubChannelId(Integer SubChannelId) {
		this.SubChannelId = SubChannelId;
		return this;
	}

	@Override
	public KickUserResult build() {
		return new KickUserResult(this);
	}
}
