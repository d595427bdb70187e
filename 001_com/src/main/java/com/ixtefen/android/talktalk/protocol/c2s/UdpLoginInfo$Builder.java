package com.ixtefen.android.talktalk.protocol.c2s;


public final class UdpLoginInfo$Builder extends com.squareup.wire.Message.Builder<UdpLoginInfo> {
	public Long UserId;
	public Integer Flags;

	public UdpLoginInfo$Builder() {
	}

	public UdpLoginInfo$Builder(UdpLoginInfo message) {
		super(message);
		if (message != null) {
			this.UserId = message.UserId;
			this.Flags = message.Flags;
		}
	}

	public UdpLoginInfo$Builder UserId(Long UserId) {
		this.UserId = UserId;
		return this;
	}

	public UdpLoginInfo$Builder Flags(Integer Flags) {
		this.Flags = Flags;
		return this;
	}

	@Override
	public UdpLoginInfo build() {
		return new UdpLoginInfo(this);
	}
}
