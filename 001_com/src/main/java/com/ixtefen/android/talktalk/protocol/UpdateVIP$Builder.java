package com.ixtefen.android.talktalk.protocol;

import java.util.List;


public final class UpdateVIP$Builder extends com.squareup.wire.Message.Builder<UpdateVIP> {
	public UpdateVIP.Command CommandId;
	public List<VIPshipList> VIPship;

	public UpdateVIP$Builder() {
	}

	public UpdateVIP$Builder(UpdateVIP message) {
		super(message);
		if (message != null) {
			this.CommandId = message.CommandId;
			this.VIPship = message.VIPship;
		}
	}

	public UpdateVIP$Builder CommandId(UpdateVIP.Command CommandId) {
		this.CommandId = CommandId;
		return this;
	}

	public UpdateVIP$Builder VIPship(List<VIPshipList> VIPship) {
		this.VIPship = checkForNulls(VIPship);
		return this;
	}

	@Override
	public UpdateVIP build() {
		return new UpdateVIP(this);
	}
}
