package com.ixtefen.android.talktalk.protocol;


public final class AllowUserS2CAction$Builder extends com.squareup.wire.Message.Builder<AllowUserS2CAction> {
	public Integer UserId;
	public Boolean CanVoice;
	public Boolean CanTextChat;

	public AllowUserS2CAction$Builder() {
	}

	public AllowUserS2CAction$Builder(AllowUserS2CAction message) {
		super(message);
		if (message != null) {
			this.UserId = message.UserId;
			this.CanVoice = message.CanVoice;
			this.CanTextChat = message.CanTextChat;
		}
	}

	public AllowUserS2CAction$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public AllowUserS2CAction$Builder CanVoice(Boolean CanVoice) {
		this.CanVoice = CanVoice;
		return this;
	}

	public AllowUserS2CAction$Builder CanTextChat(Boolean CanTextChat) {
		this.CanTextChat = CanTextChat;
		return this;
	}

	@Override
	public AllowUserS2CAction build() {
		return new AllowUserS2CAction(this);
	}
}
