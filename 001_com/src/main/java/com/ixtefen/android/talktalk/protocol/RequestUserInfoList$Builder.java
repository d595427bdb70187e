package com.ixtefen.android.talktalk.protocol;


public final class RequestUserInfoList$Builder extends com.squareup.wire.Message.Builder<RequestUserInfoList> {

	public RequestUserInfoList$Builder() {
	}

	public RequestUserInfoList$Builder(RequestUserInfoList message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public RequestUserInfoList build() {
		return new RequestUserInfoList(this);
	}
}
