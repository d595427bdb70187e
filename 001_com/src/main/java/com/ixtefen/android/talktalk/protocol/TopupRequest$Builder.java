package com.ixtefen.android.talktalk.protocol;


public final class TopupRequest$Builder extends com.squareup.wire.Message.Builder<TopupRequest> {

	public TopupRequest$Builder() {
	}

	public TopupRequest$Builder(TopupRequest message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public TopupRequest build() {
		return new TopupRequest(this);
	}
}
