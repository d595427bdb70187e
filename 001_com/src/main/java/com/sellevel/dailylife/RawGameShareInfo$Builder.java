package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class RawGameShareInfo$Builder extends Message.Builder<RawGameShareInfo> {
	public Integer GameId;
	public String GameUrl;
	public String OpenId;
	public String MediaTagName;
	public String MessageExt;

	public RawGameShareInfo$Builder() {
	}

	public RawGameShareInfo$Builder(RawGameShareInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		this.GameId = message.GameId;
		this.GameUrl = message.GameUrl;
		this.OpenId = message.OpenId;
		this.MediaTagName = message.MediaTagName;
		this.MessageExt = message.MessageExt;
	}

	public final RawGameShareInfo$Builder GameId(Integer GameId) {
		this.GameId = GameId;
		return this;
	}

	public final RawGameShareInfo$Builder GameUrl(String GameUrl) {
		this.GameUrl = GameUrl;
		return this;
	}

	public final RawGameShareInfo$Builder OpenId(String OpenId) {
		this.OpenId = OpenId;
		return this;
	}

	public final RawGameShareInfo$Builder MediaTagName(String MediaTagName) {
		this.MediaTagName = MediaTagName;
		return this;
	}

	public final RawGameShareInfo$Builder MessageExt(String MessageExt) {
		this.MessageExt = MessageExt;
		return this;
	}

	@Override
	public final RawGameShareInfo build() {
		checkRequiredFields();
		return new RawGameShareInfo(this);
	}
}
