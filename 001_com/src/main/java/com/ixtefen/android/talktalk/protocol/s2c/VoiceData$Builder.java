package com.ixtefen.android.talktalk.protocol.s2c;

import okio.ByteString;

public final class VoiceData$Builder extends com.squareup.wire.Message.Builder<VoiceData> {
	public ByteString Packet;
	public Integer PacketPos;
	public Integer FromId;

	public VoiceData$Builder() {
	}

	public VoiceData$Builder(VoiceData message) {
		super(message);
		if (message != null) {
			this.Packet = message.Packet;
			this.PacketPos = message.PacketPos;
			this.FromId = message.FromId;
		}
	}

	public VoiceData$Builder Packet(ByteString Packet) {
		this.Packet = Packet;
		return this;
	}

	public VoiceData$Builder PacketPos(Integer PacketPos) {
		this.PacketPos = PacketPos;
		return this;
	}

	public VoiceData$Builder FromId(Integer FromId) {
		this.FromId = FromId;
		return this;
	}

	@Override
	public VoiceData build() {
		return new VoiceData(this);
	}
}
