package com.ixtefen.android.talktalk.protocol;


public final class MicQueueUserMove$Builder extends com.squareup.wire.Message.Builder<MicQueueUserMove> {

	public MicQueueUserMove$Builder() {
	}

	public MicQueueUserMove$Builder(MicQueueUserMove message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public MicQueueUserMove build() {
		return new MicQueueUserMove(this);
	}
}
