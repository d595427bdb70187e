package com.ixtefen.android.talktalk.protocol;


public final class HelloInfo$Builder extends com.squareup.wire.Message.Builder<HelloInfo> {

	public HelloInfo$Builder() {
	}

	public HelloInfo$Builder(HelloInfo message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public HelloInfo build() {
		return new HelloInfo(this);
	}
}
