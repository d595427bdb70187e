package com.ixtefen.android.talktalk.protocol;


public final class UserJoinChannel$Builder extends com.squareup.wire.Message.Builder<UserJoinChannel> {
	public ChannelUserInfo UserInfo;
	public Integer ChannelId;
	public Integer SubChannelId;

	public UserJoinChannel$Builder() {
	}

	public UserJoinChannel$Builder(UserJoinChannel message) {
		super(message);
		if (message != null) {
			this.UserInfo = message.UserInfo;
			this.ChannelId = message.ChannelId;
			this.SubChannelId = message.SubChannelId;
		}
	}

	public UserJoinChannel$Builder UserInfo(ChannelUserInfo UserInfo) {
		this.UserInfo = UserInfo;
		return this;
	}

	public UserJoinChannel$Builder ChannelId(Integer ChannelId) {
		this.ChannelId = ChannelId;
		return this;
	}

	public UserJoinChannel$Builder SubChannelId(Integer SubChannelId) {
		this.SubChannelId = SubChannelId;
		return this;
	}

	@Override
	public UserJoinChannel build() {
		return new UserJoinChannel(this);
	}
}
