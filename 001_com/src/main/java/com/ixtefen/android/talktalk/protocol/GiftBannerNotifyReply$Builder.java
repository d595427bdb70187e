package com.ixtefen.android.talktalk.protocol;


public final class GiftBannerNotifyReply$Builder extends com.squareup.wire.Message.Builder<GiftBannerNotifyReply> {
	public Integer GiftId;
	public Integer FromUser;
	public String FromIcon;
	public String FromName;
	public String ToName;
	public Integer Amount;
	public Integer ChannelId;
	public Integer Level;

	public GiftBannerNotifyReply$Builder() {
	}

	public GiftBannerNotifyReply$Builder(GiftBannerNotifyReply message) {
		super(message);
		if (message != null) {
			this.GiftId = message.GiftId;
			this.FromUser = message.FromUser;
			this.FromIcon = message.FromIcon;
			this.FromName = message.FromName;
			this.ToName = message.ToName;
			this.Amount = message.Amount;
			this.ChannelId = message.ChannelId;
			this.Level = message.Level;
		}
	}

	public GiftBannerNotifyReply$Builder GiftId(Integer GiftId) {
		this.GiftId = GiftId;
		return this;
	}

	public GiftBannerNotifyReply$Builder FromUser(Integer FromUser) {
		this.FromUser = FromUser;
		return this;
	}

	public GiftBannerNotifyReply$Builder FromIcon(String FromIcon) {
		this.FromIcon = FromIcon;
		return this;
	}

	public GiftBannerNotifyReply$Builder FromName(String FromName) {
		this.FromName = FromName;
		return this;
	}

	public GiftBannerNotifyReply$Builder ToName(String ToName) {
		this.ToName = ToName;
		return this;
	}

	public GiftBannerNotifyReply$Builder Amount(Integer Amount) {
		this.Amount = Amount;
		return this;
	}

	public GiftBannerNotifyReply$Builder ChannelId(Integer ChannelId) {
		this.ChannelId = ChannelId;
		return this;
	}

	public GiftBannerNotifyReply$Builder Level(Integer Level) {
		this.Level = Level;
		return this;
	}

	@Override
	public GiftBannerNotifyReply build() {
		return new GiftBannerNotifyReply(this);
	}
}
