package com.ixtefen.android.talktalk.protocol;


public final class ChannelSimpleInfoList$Builder extends com.squareup.wire.Message.Builder<ChannelSimpleInfoList> {

	public ChannelSimpleInfoList$Builder() {
	}

	public ChannelSimpleInfoList$Builder(ChannelSimpleInfoList message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public ChannelSimpleInfoList build() {
		return new ChannelSimpleInfoList(this);
	}
}
