package com.ixtefen.android.talktalk.protocol;


public final class RequestChannelList$Builder extends com.squareup.wire.Message.Builder<RequestChannelList> {

	public RequestChannelList$Builder() {
	}

	public RequestChannelList$Builder(RequestChannelList message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public RequestChannelList build() {
		return new RequestChannelList(this);
	}
}
