package com.ixtefen.android.talktalk.protocol;

import java.util.Collections;
import java.util.List;

public final class ChannelEndPointInfo$Builder extends com.squareup.wire.Message.Builder<ChannelEndPointInfo> {
	public List<ChannelEndPointInfo.SubChannelInfo> SubChannels;
	public Integer ChannelId;
	public String TcpIP;
	public Integer TcpPort;

	public ChannelEndPointInfo$Builder() {
	}

	public ChannelEndPointInfo$Builder(ChannelEndPointInfo message) {
		super(message);
		if (message != null) {
			this.SubChannels = message.SubChannels;
			this.ChannelId = message.ChannelId;
			this.TcpIP = message.TcpIP;
			this.TcpPort = message.TcpPort;
		}
	}

	public ChannelEndPointInfo$Builder SubChannels(List<ChannelEndPointInfo.SubChannelInfo> SubChannels) {
		this.SubChannels = checkForNulls(SubChannels);
		return this;
	}

	public ChannelEndPointInfo$Builder ChannelId(Integer ChannelId) {
		this.ChannelId = ChannelId;
		return this;
	}

	public ChannelEndPointInfo$Builder TcpIP(String TcpIP) {
		this.TcpIP = TcpIP;
		return this;
	}

	public ChannelEndPointInfo$Builder TcpPort(Integer TcpPort) {
		this.TcpPort = TcpPort;
		return this;
	}

	@Override
	public ChannelEndPointInfo build() {
		return new ChannelEndPointInfo(this);
	}
}
