package com.ixtefen.android.talktalk.protocol;


public final class RequestVideoBroadcastPermission$Builder extends com.squareup.wire.Message.Builder<RequestVideoBroadcastPermission> {

	public RequestVideoBroadcastPermission$Builder() {
	}

	public RequestVideoBroadcastPermission$Builder(RequestVideoBroadcastPermission message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public RequestVideoBroadcastPermission build() {
		return new RequestVideoBroadcastPermission(this);
	}
}
