package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class ChannelEndPointInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public final List<Integer> SubChannels;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ChannelId;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer TcpIP;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer TcpPort;

	public ChannelEndPointInfo(List<Integer> SubChannels, Integer ChannelId, Integer TcpIP, Integer TcpPort) {
		this.SubChannels = immutableCopyOf(SubChannels);
		this.ChannelId = ChannelId;
		this.TcpIP = TcpIP;
		this.TcpPort = TcpPort;
	}

	ChannelEndPointInfo(ChannelEndPointInfo$Builder builder) {
		this(builder.SubChannels, builder.ChannelId, builder.TcpIP, builder.TcpPort);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ChannelEndPointInfo)) {
			return false;
		}
		ChannelEndPointInfo o = (ChannelEndPointInfo) other;
		return equals(SubChannels, o.SubChannels)
				&& equals(ChannelId, o.ChannelId)
				&& equals(TcpIP, o.TcpIP)
				&& equals(TcpPort, o.TcpPort);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (SubChannels != null ? SubChannels.hashCode() : 1);
			result = result * 37 + (ChannelId != null ? ChannelId.hashCode() : 0);
			result = result * 37 + (TcpIP != null ? TcpIP.hashCode() : 0);
			result = result * 37 + (TcpPort != null ? TcpPort.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
