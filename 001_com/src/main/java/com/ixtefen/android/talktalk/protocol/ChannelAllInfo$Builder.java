package com.ixtefen.android.talktalk.protocol;


public final class ChannelAllInfo$Builder extends com.squareup.wire.Message.Builder<ChannelAllInfo> {
	public Integer Children;

	public ChannelAllInfo$Builder() {
	}

	public ChannelAllInfo$Builder(ChannelAllInfo message) {
		super(message);
		if (message != null) {
			this.Children = message.Children;
		}
	}

	public ChannelAllInfo$Builder Children(Integer Children) {
		this.Children = Children;
		return this;
	}

	@Override
	public ChannelAllInfo build() {
		return new ChannelAllInfo(this);
	}
}
