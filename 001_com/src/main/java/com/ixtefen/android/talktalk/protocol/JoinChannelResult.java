package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class JoinChannelResult extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1)
	public final JoinSubChannelResult JoinSubChannelResult;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer IP;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer Port;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer videoCastServIp;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer videoCastServPort;
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public final String UdpToken;
	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public final Integer FlowersInSeconds;
	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public final Integer FlowersInterval;

	public JoinChannelResult(JoinSubChannelResult JoinSubChannelResult, Integer IP, Integer Port, Integer videoCastServIp, Integer videoCastServPort, String UdpToken, Integer FlowersInSeconds, Integer FlowersInterval) {
		this.JoinSubChannelResult = JoinSubChannelResult;
		this.IP = IP;
		this.Port = Port;
		this.videoCastServIp = videoCastServIp;
		this.videoCastServPort = videoCastServPort;
		this.UdpToken = UdpToken;
		this.FlowersInSeconds = FlowersInSeconds;
		this.FlowersInterval = FlowersInterval;
	}

	JoinChannelResult(JoinChannelResult$Builder builder) {
		this(builder.JoinSubChannelResult, builder.IP, builder.Port, builder.videoCastServIp, builder.videoCastServPort, builder.UdpToken, builder.FlowersInSeconds, builder.FlowersInterval);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof JoinChannelResult)) {
			return false;
		}
		JoinChannelResult o = (JoinChannelResult) other;
		return equals(JoinSubChannelResult, o.JoinSubChannelResult)
				&& equals(IP, o.IP)
				&& equals(Port, o.Port)
				&& equals(videoCastServIp, o.videoCastServIp)
				&& equals(videoCastServPort, o.videoCastServPort)
				&& equals(UdpToken, o.UdpToken)
				&& equals(FlowersInSeconds, o.FlowersInSeconds)
				&& equals(FlowersInterval, o.FlowersInterval);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (JoinSubChannelResult != null ? JoinSubChannelResult.hashCode() : 0);
			result = result * 37 + (IP != null ? IP.hashCode() : 0);
			result = result * 37 + (Port != null ? Port.hashCode() : 0);
			result = result * 37 + (videoCastServIp != null ? videoCastServIp.hashCode() : 0);
			result = result * 37 + (videoCastServPort != null ? videoCastServPort.hashCode() : 0);
			result = result * 37 + (UdpToken != null ? UdpToken.hashCode() : 0);
			result = result * 37 + (FlowersInSeconds != null ? FlowersInSeconds.hashCode() : 0);
			result = result * 37 + (FlowersInterval != null ? FlowersInterval.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
