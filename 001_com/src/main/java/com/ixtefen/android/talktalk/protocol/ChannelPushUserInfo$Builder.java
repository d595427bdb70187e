package com.ixtefen.android.talktalk.protocol;


public final class ChannelPushUserInfo$Builder extends com.squareup.wire.Message.Builder<ChannelPushUserInfo> {
	public Integer Type;
	public ChannelPushUserInfo.ChannelSpenderInfo SpenderInfo;
	public ChannelUserInfo UserInfo;

	public ChannelPushUserInfo$Builder() {
	}

	public ChannelPushUserInfo$Builder(ChannelPushUserInfo message) {
		super(message);
		if (message != null) {
			this.Type = message.Type;
			this.SpenderInfo = message.SpenderInfo;
			this.UserInfo = message.UserInfo;
		}
	}

	public ChannelPushUserInfo$Builder Type(Integer Type) {
		this.Type = Type;
		return this;
	}

	public ChannelPushUserInfo$Builder SpenderInfo(ChannelPushUserInfo.ChannelSpenderInfo SpenderInfo) {
		this.SpenderInfo = SpenderInfo;
		return this;
	}

	public ChannelPushUserInfo$Builder UserInfo(ChannelUserInfo UserInfo) {
		this.UserInfo = UserInfo;
		return this;
	}

	@Override
	public ChannelPushUserInfo build() {
		return new ChannelPushUserInfo(this);
	}
}
