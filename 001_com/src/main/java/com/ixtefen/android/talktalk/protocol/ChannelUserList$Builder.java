package com.ixtefen.android.talktalk.protocol;


public final class ChannelUserList$Builder extends com.squareup.wire.Message.Builder<ChannelUserList> {

	public ChannelUserList$Builder() {
	}

	public ChannelUserList$Builder(ChannelUserList message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public ChannelUserList build() {
		return new ChannelUserList(this);
	}
}
