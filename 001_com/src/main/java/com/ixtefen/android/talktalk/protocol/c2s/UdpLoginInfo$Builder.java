package com.ixtefen.android.talktalk.protocol.c2s;


public final class UdpLoginInfo$Builder extends com.squareup.wire.Message.Builder<UdpLoginInfo> {

	public UdpLoginInfo$Builder() {
	}

	public UdpLoginInfo$Builder(UdpLoginInfo message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public UdpLoginInfo build() {
		return new UdpLoginInfo(this);
	}
}
