package com.ixtefen.android.talktalk.protocol;


public final class ChannelIdInfoList$Builder extends com.squareup.wire.Message.Builder<ChannelIdInfoList> {
	public Integer Type;

	public ChannelIdInfoList$Builder() {
	}

	public ChannelIdInfoList$Builder(ChannelIdInfoList message) {
		super(message);
		if (message != null) {
			this.Type = message.Type;
		}
	}

	public ChannelIdInfoList$Builder Type(Integer Type) {
		this.Type = Type;
		return this;
	}

	@Override
	public ChannelIdInfoList build() {
		return new ChannelIdInfoList(this);
	}
}
