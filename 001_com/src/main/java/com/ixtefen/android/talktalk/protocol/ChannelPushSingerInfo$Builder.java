package com.ixtefen.android.talktalk.protocol;


public final class ChannelPushSingerInfo$Builder extends com.squareup.wire.Message.Builder<ChannelPushSingerInfo> {

	public ChannelPushSingerInfo$Builder() {
	}

	public ChannelPushSingerInfo$Builder(ChannelPushSingerInfo message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public ChannelPushSingerInfo build() {
		return new ChannelPushSingerInfo(this);
	}
}
