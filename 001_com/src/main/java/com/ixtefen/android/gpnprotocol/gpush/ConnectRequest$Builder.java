package com.ixtefen.android.gpnprotocol.gpush;

public final class ConnectRequest$Builder extends com.squareup.wire.Message.Builder<ConnectRequest> {
	public Long GPid;

	public ConnectRequest$Builder() {
	}

	public ConnectRequest$Builder(ConnectRequest message) {
		super(message);
		if (message != null) {
			this.GPid = message.GPid;
		}
	}

	public final ConnectRequest$Builder GPid(Long GPid) {
		this.GPid = GPid;
		return this;
	}

	@Override
	public final ConnectRequest build() {
		checkRequiredFields();
		return new ConnectRequest(GPid);
	}
}
