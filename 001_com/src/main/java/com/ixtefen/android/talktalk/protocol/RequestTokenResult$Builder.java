package com.ixtefen.android.talktalk.protocol;


public final class RequestTokenResult$Builder extends com.squareup.wire.Message.Builder<RequestTokenResult> {
	public Integer Type;
	public String Token;

	public RequestTokenResult$Builder() {
	}

	public RequestTokenResult$Builder(RequestTokenResult message) {
		super(message);
		if (message != null) {
			this.Type = message.Type;
			this.Token = message.Token;
		}
	}

	public RequestTokenResult$Builder Type(Integer Type) {
		this.Type = Type;
		return this;
	}

	public RequestTokenResult$Builder Token(String Token) {
		this.Token = Token;
		return this;
	}

	@Override
	public RequestTokenResult build() {
		return new RequestTokenResult(this);
	}
}
