package com.ixtefen.android.talktalk.protocol;


public final class Guardian$Builder extends com.squareup.wire.Message.Builder<Guardian> {
	public okio.ByteString nickname;
	public Integer uid;
	public Integer icon;
	public okio.ByteString username;
	public Boolean vip;
	public Integer silver;

	public Guardian$Builder() {
	}

	public Guardian$Builder(Guardian message) {
		super(message);
		if (message != null) {
			this.nickname = message.nickname;
			this.uid = message.uid;
			this.icon = message.icon;
			this.username = message.username;
			this.vip = message.vip;
			this.silver = message.silver;
		}
	}

	public Guardian$Builder nickname(okio.ByteString nickname) {
		this.nickname = nickname;
		return this;
	}

	public Guardian$Builder uid(Integer uid) {
		this.uid = uid;
		return this;
	}

	public Guardian$Builder icon(Integer icon) {
		this.icon = icon;
		return this;
	}

	public Guardian$Builder username(okio.ByteString username) {
		this.username = username;
		return this;
	}

	public Guardian$Builder vip(Boolean vip) {
		this.vip = vip;
		return this;
	}

	public Guardian$Builder silver(Integer silver) {
		this.silver = silver;
		return this;
	}

	@Override
	public Guardian build() {
		return new Guardian(this);
	}
}
