package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class RawGameExtraInfo$Builder extends Message.Builder<RawGameExtraInfo> {
	public Integer GameId;
	public String OpenId;
	public String MediaTagName;
	public String MessageExt;

	public RawGameExtraInfo$Builder() {
	}

	public RawGameExtraInfo$Builder(RawGameExtraInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		this.GameId = message.GameId;
		this.OpenId = message.OpenId;
		this.MediaTagName = message.MediaTagName;
		this.MessageExt = message.MessageExt;
	}

	public final RawGameExtraInfo$Builder GameId(Integer GameId) {
		this.GameId = GameId;
		return this;
	}

	public final RawGameExtraInfo$Builder OpenId(String OpenId) {
		this.OpenId = OpenId;
		return this;
	}

	public final RawGameExtraInfo$Builder MediaTagName(String MediaTagName) {
		this.MediaTagName = MediaTagName;
		return this;
	}

	public final RawGameExtraInfo$Builder MessageExt(String MessageExt) {
		this.MessageExt = MessageExt;
		return this;
	}

	@Override
	public final RawGameExtraInfo build() {
		checkRequiredFields();
		return new RawGameExtraInfo(this);
	}
}
