package com.ixtefen.android.talktalk.protocol;


public final class ChannelUserInfo$Builder extends com.squareup.wire.Message.Builder<ChannelUserInfo> {
	public okio.ByteString ExtraData;
	public String Name;
	public String NickName;
	public Integer UserId;
	public Integer SpendLevel;
	public String IconUrl;
	public Integer Badge;
	public Integer UserType;

	public ChannelUserInfo$Builder() {
	}

	public ChannelUserInfo$Builder(ChannelUserInfo message) {
		super(message);
		if (message != null) {
			this.ExtraData = message.ExtraData;
			this.Name = message.Name;
			this.NickName = message.NickName;
			this.UserId = message.UserId;
			this.SpendLevel = message.SpendLevel;
			this.IconUrl = message.IconUrl;
			this.Badge = message.Badge;
			this.UserType = message.UserType;
		}
	}

	public ChannelUserInfo$Builder ExtraData(okio.ByteString ExtraData) {
		this.ExtraData = ExtraData;
		return this;
	}

	public ChannelUserInfo$Builder Name(String Name) {
		this.Name = Name;
		return this;
	}

	public ChannelUserInfo$Builder NickName(String NickName) {
		this.NickName = NickName;
		return this;
	}

	public ChannelUserInfo$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public ChannelUserInfo$Builder SpendLevel(Integer SpendLevel) {
		this.SpendLevel = SpendLevel;
		return this;
	}

	public ChannelUserInfo$Builder IconUrl(String IconUrl) {
		this.IconUrl = IconUrl;
		return this;
	}

	public ChannelUserInfo$Builder Badge(Integer Badge) {
		this.Badge = Badge;
		return this;
	}

	public ChannelUserInfo$Builder UserType(Integer UserType) {
		this.UserType = UserType;
		return this;
	}

	@Override
	public ChannelUserInfo build() {
		return new ChannelUserInfo(this);
	}
}
