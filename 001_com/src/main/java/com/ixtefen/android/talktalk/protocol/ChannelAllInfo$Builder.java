package com.ixtefen.android.talktalk.protocol;

import java.util.List;

public final class ChannelAllInfo$Builder extends com.squareup.wire.Message.Builder<ChannelAllInfo> {
	public List<SubChannelInfo> Children;

	public ChannelAllInfo$Builder() {
	}

	public ChannelAllInfo$Builder(ChannelAllInfo message) {
		super(message);
		if (message != null) {
			this.Children = message.Children;
		}
	}

	public ChannelAllInfo$Builder Children(List<SubChannelInfo> Children) {
		this.Children = checkForNulls(Children);
		return this;
	}

	@Override
	public ChannelAllInfo build() {
		return new ChannelAllInfo(this);
	}
}
