package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;

public final class ChannelPushSingerInfo$Builder extends com.squareup.wire.Message.Builder<ChannelPushSingerInfo> {
	public ByteString Mission;

	public ChannelPushSingerInfo$Builder() {
	}

	public ChannelPushSingerInfo$Builder(ChannelPushSingerInfo message) {
		super(message);
		if (message != null) {
			this.Mission = message.Mission;
		}
	}

	public ChannelPushSingerInfo$Builder Mission(ByteString Mission) {
		this.Mission = Mission;
		return this;
	}

	@Override
	public ChannelPushSingerInfo build() {
		return new ChannelPushSingerInfo(this);
	}
}
