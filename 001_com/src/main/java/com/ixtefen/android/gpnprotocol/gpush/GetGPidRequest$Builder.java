package com.ixtefen.android.gpnprotocol.gpush;

public final class GetGPidRequest$Builder extends com.squareup.wire.Message.Builder<GetGPidRequest> {
	public Long Sign;
	public Long OldId;

	public GetGPidRequest$Builder() {
	}

	public GetGPidRequest$Builder(GetGPidRequest message) {
		super(message);
		if (message != null) {
			this.Sign = message.Sign;
			this.OldId = message.OldId;
		}
	}

	public final GetGPidRequest$Builder Sign(Long Sign) {
		this.Sign = Sign;
		return this;
	}

	public final GetGPidRequest$Builder OldId(Long OldId) {
		this.OldId = OldId;
		return this;
	}

	@Override
	public final GetGPidRequest build() {
		checkRequiredFields();
		return new GetGPidRequest(this);
	}
}
