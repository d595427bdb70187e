package com.ixtefen.android.talktalk.protocol.zalsabex;

public final class TencentInfo$Builder extends com.squareup.wire.Message.Builder<TencentInfo> {
	public String Signature;
	public String AccountType;
	public Integer AppId;

	public TencentInfo$Builder() {
	}

	public TencentInfo$Builder(TencentInfo message) {
		super(message);
		if (message != null) {
			this.Signature = message.Signature;
			this.AccountType = message.AccountType;
			this.AppId = message.AppId;
		}
	}

	public TencentInfo$Builder Signature(String Signature) {
		this.Signature = Signature;
		return this;
	}

	public TencentInfo$Builder AccountType(String AccountType) {
		this.AccountType = AccountType;
		return this;
	}

	public TencentInfo$Builder AppId(Integer AppId) {
		this.AppId = AppId;
		return this;
	}

	@Override
	public TencentInfo build() {
		return new TencentInfo(this);
	}
}
