package com.ixtefen.android.talktalk.protocol.s2c;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class VideoData extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString Packet;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer FromId;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer PacketPos;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer FramePos;

	public VideoData(ByteString Packet, Integer FromId, Integer PacketPos, Integer FramePos) {
		this.Packet = Packet;
		this.FromId = FromId;
		this.PacketPos = PacketPos;
		this.FramePos = FramePos;
	}

	VideoData(VideoData$Builder builder) {
		this(builder.Packet, builder.FromId, builder.PacketPos, builder.FramePos);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof VideoData)) {
			return false;
		}
		VideoData o = (VideoData) other;
		return equals(Packet, o.Packet)
				&& equals(FromId, o.FromId)
				&& equals(PacketPos, o.PacketPos)
				&& equals(FramePos, o.FramePos);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Packet != null ? Packet.hashCode() : 0);
			result = result * 37 + (FromId != null ? FromId.hashCode() : 0);
			result = result * 37 + (PacketPos != null ? PacketPos.hashCode() : 0);
			result = result * 37 + (FramePos != null ? FramePos.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
