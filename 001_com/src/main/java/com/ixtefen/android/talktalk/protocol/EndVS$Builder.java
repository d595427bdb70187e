package com.ixtefen.android.talktalk.protocol;


public final class EndVS$Builder extends com.squareup.wire.Message.Builder<EndVS> {

	public EndVS$Builder() {
	}

	public EndVS$Builder(EndVS message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public EndVS build() {
		return new EndVS(this);
	}
}
