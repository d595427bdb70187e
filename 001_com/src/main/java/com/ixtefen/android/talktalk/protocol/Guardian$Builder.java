package com.ixtefen.android.talktalk.protocol;


public final class Guardian$Builder extends com.squareup.wire.Message.Builder<Guardian> {
	public String nickname;
	public Integer uid;
	public Integer icon;
	public String username;
	public Integer vip;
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

	public Guardian$Builder nickname(String nickname) {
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

	public Guardian$Builder username(String username) {
		this.username = username;
		return this;
	}

	public Guardian$Builder vip(Integer vip) {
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
