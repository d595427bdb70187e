package com.ixtefen.android.talktalk.protocol;


public final class SendGiftResponse$Builder extends com.squareup.wire.Message.Builder<SendGiftResponse> {
	public Integer ErrorCode;
	public Integer FromUser;
	public Integer ToUser;
	public Integer NewGiftId;
	public Integer GiftId;
	public Integer Quantity;
	public Integer ChannelId;
	public Integer SubChannelId;
	public Integer ComboTimes;
	public Integer Timestamp;
	public Integer Level;

	public SendGiftResponse$Builder() {
	}

	public SendGiftResponse$Builder(SendGiftResponse message) {
		super(message);
		if (message != null) {
			this.ErrorCode = message.ErrorCode;
			this.FromUser = message.FromUser;
			this.ToUser = message.ToUser;
			this.NewGiftId = message.NewGiftId;
			this.GiftId = message.GiftId;
			this.Quantity = message.Quantity;
			this.ChannelId = message.ChannelId;
			this.SubChannelId = message.SubChannelId;
			this.ComboTimes = message.ComboTimes;
			this.Timestamp = message.Timestamp;
			this.Level = message.Level;
		}
	}

	public SendGiftResponse$Builder ErrorCode(Integer ErrorCode) {
		this.ErrorCode = ErrorCode;
		return this;
	}

	public SendGiftResponse$Builder FromUser(Integer FromUser) {
		this.FromUser = FromUser;
		return this;
	}

	public SendGiftResponse$Builder ToUser(Integer ToUser) {
		this.ToUser = ToUser;
		return this;
	}

	public SendGiftResponse$Builder NewGiftId(Integer NewGiftId) {
		this.NewGiftId = NewGiftId;
		return this;
	}

	public SendGiftResponse$Builder GiftId(Integer GiftId) {
		this.GiftId = GiftId;
		return this;
	}

	public SendGiftResponse$Builder Quantity(Integer Quantity) {
		this.Quantity = Quantity;
		return this;
	}

	public SendGiftResponse$Builder ChannelId(Integer ChannelId) {
		this.ChannelId = ChannelId;
		return this;
	}

	public SendGiftResponse$Builder SubChannelId(Integer SubChannelId) {
		this.SubChannelId = SubChannelId;
		return this;
	}

	public SendGiftResponse$Builder ComboTimes(Integer ComboTimes) {
		this.ComboTimes = ComboTimes;
		return this;
	}

	public SendGiftResponse$Builder Level(Integer Level) {
		this.Level = Level;
		return this;
	}

	public SendGiftResponse$Builder Timestamp(Integer Timestamp) {
		this.Timestamp = Timestamp;
		return this;
	}

	@Override
	public SendGiftResponse build() {
		return new SendGiftResponse(this);
	}
}
