package com.ixtefen.android.talktalk.protocol;


public final class HelloInfoResult$Builder extends com.squareup.wire.Message.Builder<HelloInfoResult> {
	public String Token;

	public HelloInfoResult$Builder() {
	}

	public HelloInfoResult$Builder(HelloInfoResult message) {
		super(message);
		if (message != null) {
			this.Token = message.Token;
		}
	}

	public HelloInfoResult$Builder Token(String Token) {
		this.Token = Token;
		return this;
	}

	@Override
	public HelloInfoResult build() {
		return new HelloInfoResult(this);
	}
}
