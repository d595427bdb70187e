package com.ixtefen.android.talktalk.protocol;

import java.util.List;


public final class VIPshipList$Builder extends com.squareup.wire.Message.Builder<VIPshipList> {
	public Integer VIPId;
	public List<VIPshipInfo> VIPship;

	public VIPshipList$Builder() {
	}

	public VIPshipList$Builder(VIPshipList message) {
		super(message);
		if (message != null) {
			this.VIPId = message.VIPId;
			this.VIPship = message.VIPship;
		}
	}

	public VIPshipList$Builder VIPId(Integer VIPId) {
		this.VIPId = VIPId;
		return this;
	}

	public VIPshipList$Builder VIPship(List<VIPshipInfo> VIPship) {
		this.VIPship = checkForNulls(VIPship);
		return this;
	}

	@Override
	public VIPshipList build() {
		return new VIPshipList(this);
	}
}
