package com.ixtefen.android.talktalk.protocol;


public final class ErrorInfo$Builder extends com.squareup.wire.Message.Builder<ErrorInfo> {
	public ErrorInfo.ErrorCodeType Type;

	public ErrorInfo$Builder() {
	}

	public ErrorInfo$Builder(ErrorInfo message) {
		super(message);
		if (message != null) {
			this.Type = message.Type;
		}
	}

	public ErrorInfo$Builder Type(ErrorInfo.ErrorCodeType Type) {
		this.Type = Type;
		return this;
	}

	@Override
	public ErrorInfo build() {
		return new ErrorInfo(this);
	}
}
