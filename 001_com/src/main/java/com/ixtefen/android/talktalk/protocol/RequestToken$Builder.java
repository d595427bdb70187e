package com.ixtefen.android.talktalk.protocol;


public final class RequestToken$Builder extends com.squareup.wire.Message.Builder<RequestToken> {

	public RequestToken$Builder() {
	}

	public RequestToken$Builder(RequestToken message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public RequestToken build() {
		return new RequestToken(this);
	}
}
