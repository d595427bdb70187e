package com.ixtefen.android.talktalk.protocol;


public final class BroadcastResult$Builder extends com.squareup.wire.Message.Builder<BroadcastResult> {
	public Integer ChannelId;
	public Integer Command;

	public BroadcastResult$Builder() {
	}

	public BroadcastResult$Builder(BroadcastResult message) {
		super(message);
		if (message != null) {
			this.ChannelId = message.ChannelId;
			this.Command = message.Command;
		}
	}

	public BroadcastResult$Builder ChannelId(Integer ChannelId) {
		this.ChannelId = ChannelId;
		return this;
	}

	public BroadcastResult$Builder Command(Integer Command) {
		this.Command = Command;
		return this;
	}

	@Override
	public BroadcastResult build() {
		return new BroadcastResult(this);
	}
}
