package com.ixtefen.android.talktalk.protocol;


public final class VideoBroadcastInfo$Builder extends com.squareup.wire.Message.Builder<VideoBroadcastInfo> {
	public VideoBroadcastInfo.VideoCodecInfo CodecInfo;
	public Boolean Inverted;
	public Integer RotationDegree;
	public Integer UserId;
	public VideoBroadcastInfo.VideoSyncInfo SyncInfo;

	public VideoBroadcastInfo$Builder() {
	}

	public VideoBroadcastInfo$Builder(VideoBroadcastInfo message) {
		super(message);
		if (message != null) {
			this.CodecInfo = message.CodecInfo;
			this.Inverted = message.Inverted;
			this.RotationDegree = message.RotationDegree;
			this.UserId = message.UserId;
			this.SyncInfo = message.SyncInfo;
		}
	}

	public VideoBroadcastInfo$Builder CodecInfo(VideoBroadcastInfo.VideoCodecInfo CodecInfo) {
		this.CodecInfo = CodecInfo;
		return this;
	}

	public VideoBroadcastInfo$Builder Inverted(Boolean Inverted) {
		this.Inverted = Inverted;
		return this;
	}

	public VideoBroadcastInfo$Builder RotationDegree(Integer RotationDegree) {
		this.RotationDegree = RotationDegree;
		return this;
	}

	public VideoBroadcastInfo$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public VideoBroadcastInfo$Builder SyncInfo(VideoBroadcastInfo.VideoSyncInfo SyncInfo) {
		this.SyncInfo = SyncInfo;
		return this;
	}

	@Override
	public VideoBroadcastInfo build() {
		return new VideoBroadcastInfo(this);
	}
}
