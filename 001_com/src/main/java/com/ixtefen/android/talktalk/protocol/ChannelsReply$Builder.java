package com.ixtefen.android.talktalk.protocol;


public final class ChannelsReply$Builder extends com.squareup.wire.Message.Builder<ChannelsReply> {

	public ChannelsReply$Builder() {
	}

	public ChannelsReply$Builder(ChannelsReply message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public ChannelsReply build() {
		return new ChannelsReply(this);
	}
}
