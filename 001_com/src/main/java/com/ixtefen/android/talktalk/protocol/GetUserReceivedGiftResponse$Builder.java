package com.ixtefen.android.talktalk.protocol;


public final class GetUserReceivedGiftResponse$Builder extends com.squareup.wire.Message.Builder<GetUserReceivedGiftResponse> {

	public GetUserReceivedGiftResponse$Builder() {
	}

	public GetUserReceivedGiftResponse$Builder(GetUserReceivedGiftResponse message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public GetUserReceivedGiftResponse build() {
		return new GetUserReceivedGiftResponse(this);
	}
}
