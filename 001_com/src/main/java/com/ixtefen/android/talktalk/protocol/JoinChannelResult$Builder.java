package com.ixtefen.android.talktalk.protocol;

import java.util.Collections;
import java.util.List;

public final class JoinChannelResult$Builder extends com.squareup.wire.Message.Builder<JoinChannelResult> {
	public JoinSubChannelResult JoinSubChannelResult;
	public Integer IP;
	public Integer Port;
	public Integer videoCastServIp;
	public Integer videoCastServPort;
	public String UdpToken;
	public Integer FlowersInSeconds;
	public Integer FlowersInterval;

	public JoinChannelResult$Builder() {
	}

	public JoinChannelResult$Builder(JoinChannelResult message) {
		super(message);
		if (message != null) {
			this.JoinSubChannelResult = message.JoinSubChannelResult;
			this.IP = message.IP;
			this.Port = message.Port;
			this.videoCastServIp = message.videoCastServIp;
			this.videoCastServPort = message.videoCastServPort;
			this.UdpToken = message.UdpToken;
			this.FlowersInSeconds = message.FlowersInSeconds;
			this.FlowersInterval = message.FlowersInterval;
		}
	}

	public JoinChannelResult$Builder JoinSubChannelResult(JoinSubChannelResult JoinSubChannelResult) {
		this.JoinSubChannelResult = JoinSubChannelResult;
		return this;
	}

	public JoinChannelResult$Builder IP(Integer IP) {
		this.IP = IP;
		return this;
	}

	public JoinChannelResult$Builder Port(Integer Port) {
		this.Port = Port;
		return this;
	}

	public JoinChannelResult$Builder videoCastServIp(Integer videoCastServIp) {
		this.videoCastServIp = videoCastServIp;
		return this;
	}

	public JoinChannelResult$Builder videoCastServPort(Integer videoCastServPort) {
		this.videoCastServPort = videoCastServPort;
		return this;
	}

	public JoinChannelResult$Builder UdpToken(String UdpToken) {
		this.UdpToken = UdpToken;
		return this;
	}

	public JoinChannelResult$Builder FlowersInSeconds(Integer FlowersInSeconds) {
		this.FlowersInSeconds = FlowersInSeconds;
		return this;
	}

	public JoinChannelResult$Builder FlowersInterval(Integer FlowersInterval) {
		this.FlowersInterval = FlowersInterval;
		return this;
	}

	@Override
	public JoinChannelResult build() {
		return new JoinChannelResult(this);
	}
}
