package com.ixtefen.android.gpnprotocol.gpush;

public final class GetRegionResponse$Builder extends com.squareup.wire.Message.Builder<GetRegionResponse> {
	public String Region;

	public GetRegionResponse$Builder() {
	}

	public GetRegionResponse$Builder(GetRegionResponse message) {
		super(message);
		if (message != null) {
			this.Region = message.Region;
		}
	}

	public final GetRegionResponse$Builder Region(String Region) {
		this.Region = Region;
		return this;
	}

	@Override
	public final GetRegionResponse build() {
		checkRequiredFields();
		return new GetRegionResponse(Region);
	}
}
