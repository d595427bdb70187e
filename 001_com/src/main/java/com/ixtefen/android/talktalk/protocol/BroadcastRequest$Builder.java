package com.ixtefen.android.talktalk.protocol;


public final class BroadcastRequest$Builder extends com.squareup.wire.Message.Builder<BroadcastRequest> {

	public BroadcastRequest$Builder() {
	}

	public BroadcastRequest$Builder(BroadcastRequest message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public BroadcastRequest build() {
		return new BroadcastRequest(this);
	}
}
