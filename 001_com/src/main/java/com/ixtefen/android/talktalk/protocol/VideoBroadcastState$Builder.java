package com.ixtefen.android.talktalk.protocol;


public final class VideoBroadcastState$Builder extends com.squareup.wire.Message.Builder<VideoBroadcastState> {
	public Integer Info;

	public VideoBroadcastState$Builder() {
	}

	public VideoBroadcastState$Builder(VideoBroadcastState message) {
		super(message);
		if (message != null) {
			this.Info = message.Info;
		}
	}

	public VideoBroadcastState$Builder Info(Integer Info) {
		this.Info = Info;
		return this;
	}

	@Override
	public VideoBroadcastState build() {
		return new VideoBroadcastState(this);
	}
}
