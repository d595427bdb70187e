package com.ixtefen.android.talktalk.protocol;


public final class ChannelsRequest$Builder extends com.squareup.wire.Message.Builder<ChannelsRequest> {

	public ChannelsRequest$Builder() {
	}

	public ChannelsRequest$Builder(ChannelsRequest message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public ChannelsRequest build() {
		return new ChannelsRequest(this);
	}
}
