package com.ixtefen.android.talktalk.protocol;


public final class RequestVideoBroadcastPermissionResponse$Builder extends com.squareup.wire.Message.Builder<RequestVideoBroadcastPermissionResponse> {

	public RequestVideoBroadcastPermissionResponse$Builder() {
	}

	public RequestVideoBroadcastPermissionResponse$Builder(RequestVideoBroadcastPermissionResponse message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public RequestVideoBroadcastPermissionResponse build() {
		return new RequestVideoBroadcastPermissionResponse(this);
	}
}
