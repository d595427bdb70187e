package com.ixtefen.android.talktalk.protocol.s2c;

import java.util.Collections;
import java.util.List;

public final class VoiceData$Builder extends com.squareup.wire.Message.Builder<VoiceData> {
	public Integer Packet;
	public List<Integer> PacketPos;
	public Long FromId;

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

	public VoiceData$Builder Packet(Integer Packet) {
		this.Packet = Packet;
		return this;
	}

	public VoiceData$Builder PacketPos(List<Integer> PacketPos) {
		this.PacketPos = checkForNulls(PacketPos);
		return this;
	}

	public VoiceData$Builder FromId(Long FromId) {
		this.FromId = FromId;
		return this;
	}

	@Override
	public VoiceData build() {
		return new VoiceData(this);
	}
}
