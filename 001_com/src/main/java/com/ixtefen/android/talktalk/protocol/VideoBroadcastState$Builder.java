package com.ixtefen.android.talktalk.protocol;


public final class VideoBroadcastState$Builder extends com.squareup.wire.Message.Builder<VideoBroadcastState> {
	public java.util.List<VideoBroadcastInfo> Info;

	public VideoBroadcastState$Builder() {
	}

	public VideoBroadcastState$Builder(VideoBroadcastState message) {
		super(message);
		if (message != null) {
			this.Info = message.Info;
		}
	}

	public VideoBroadcastState$Builder Info(java.util.List<VideoBroadcastInfo> Info) {
		this.Info = checkForNulls(Info);
		return this;
	}

	@Override
	public VideoBroadcastState build() {
		return new VideoBroadcastState(this);
	}
}
