package com.ixtefen.android.talktalk.protocol;


public final class ClearMicQueue$Builder extends com.squareup.wire.Message.Builder<ClearMicQueue> {

	public ClearMicQueue$Builder() {
	}

	public ClearMicQueue$Builder(ClearMicQueue message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public ClearMicQueue build() {
		return new ClearMicQueue(this);
	}
}
