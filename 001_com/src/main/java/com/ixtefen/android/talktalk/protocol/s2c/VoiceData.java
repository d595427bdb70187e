package com.ixtefen.android.talktalk.protocol.s2c;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class VoiceData extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString Packet;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer PacketPos;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer FromId;

	public VoiceData(ByteString Packet, Integer PacketPos, Integer FromId) {
		this.Packet = Packet;
		this.PacketPos = PacketPos;
		this.FromId = FromId;
	}

	VoiceData(VoiceData$Builder builder) {
		this(builder.Packet, builder.PacketPos, builder.FromId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof VoiceData)) {
			return false;
		}
		VoiceData o = (VoiceData) other;
		return equals(Packet, o.Packet)
				&& equals(PacketPos, o.PacketPos)
				&& equals(FromId, o.FromId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Packet != null ? Packet.hashCode() : 0);
			result = result * 37 + (PacketPos != null ? PacketPos.hashCode() : 0);
			result = result * 37 + (FromId != null ? FromId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
