package com.ixtefen.android.talktalk.protocol;


public final class LeaveMicQueue$Builder extends com.squareup.wire.Message.Builder<LeaveMicQueue> {

	public LeaveMicQueue$Builder() {
	}

	public LeaveMicQueue$Builder(LeaveMicQueue message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public LeaveMicQueue build() {
		return new LeaveMicQueue(this);
	}
}
