package com.ixtefen.android.talktalk.protocol;


public final class RequestChannelInfo$Builder extends com.squareup.wire.Message.Builder<RequestChannelInfo> {

	public RequestChannelInfo$Builder() {
	}

	public RequestChannelInfo$Builder(RequestChannelInfo message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public RequestChannelInfo build() {
		return new RequestChannelInfo(this);
	}
}
