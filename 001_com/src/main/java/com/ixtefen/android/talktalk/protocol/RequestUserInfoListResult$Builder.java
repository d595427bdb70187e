package com.ixtefen.android.talktalk.protocol;


public final class RequestUserInfoListResult$Builder extends com.squareup.wire.Message.Builder<RequestUserInfoListResult> {

	public RequestUserInfoListResult$Builder() {
	}

	public RequestUserInfoListResult$Builder(RequestUserInfoListResult message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public RequestUserInfoListResult build() {
		return new RequestUserInfoListResult(this);
	}
}
