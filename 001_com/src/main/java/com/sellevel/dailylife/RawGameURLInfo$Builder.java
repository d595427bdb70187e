package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class RawGameURLInfo$Builder extends Message.Builder<RawGameURLInfo> {
	public String Title;
	public String Caption;
	public String ThumbURL;
	public String URL;
	public Integer ServiceId;
	public RawGameExtraInfo GameExtra;

	public RawGameURLInfo$Builder() {
	}

	public RawGameURLInfo$Builder(RawGameURLInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		this.Title = message.Title;
		this.Caption = message.Caption;
		this.ThumbURL = message.ThumbURL;
		this.URL = message.URL;
		this.ServiceId = message.ServiceId;
		this.GameExtra = message.GameExtra;
	}

	public final RawGameURLInfo$Builder Title(String Title) {
		this.Title = Title;
		return this;
	}

	public final RawGameURLInfo$Builder Caption(String Caption) {
		this.Caption = Caption;
		return this;
	}

	public final RawGameURLInfo$Builder ThumbURL(String ThumbURL) {
		this.ThumbURL = ThumbURL;
		return this;
	}

	public final RawGameURLInfo$Builder URL(String URL) {
		this.URL = URL;
		return this;
	}

	public final RawGameURLInfo$Builder ServiceId(Integer ServiceId) {
		this.ServiceId = ServiceId;
		return this;
	}

	public final RawGameURLInfo$Builder GameExtra(RawGameExtraInfo GameExtra) {
		this.GameExtra = GameExtra;
		return this;
	}

	@Override
	public final RawGameURLInfo build() {
		return new RawGameURLInfo(this);
	}
}
