package com.ixtefen.android.talktalk.protocol.s2c;

import okio.ByteString;

public final class VideoData$Builder extends com.squareup.wire.Message.Builder<VideoData> {
	public ByteString Packet;
	public Integer FromId;
	public Integer PacketPos;
	public Integer FramePos;

	public VideoData$Builder() {
	}

	public VideoData$Builder(VideoData message) {
		super(message);
		if (message != null) {
			this.Packet = message.Packet;
			this.FromId = message.FromId;
			this.PacketPos = message.PacketPos;
			this.FramePos = message.FramePos;
		}
	}

	public VideoData$Builder Packet(ByteString Packet) {
		this.Packet = Packet;
		return this;
	}

	public VideoData$Builder FromId(Integer FromId) {
		this.FromId = FromId;
		return this;
	}

	public VideoData$Builder PacketPos(Integer PacketPos) {
		this.PacketPos = PacketPos;
		return this;
	}

	public VideoData$Builder FramePos(Integer FramePos) {
		this.FramePos = FramePos;
		return this;
	}

	@Override
	public VideoData build() {
		return new VideoData(this);
	}
}
