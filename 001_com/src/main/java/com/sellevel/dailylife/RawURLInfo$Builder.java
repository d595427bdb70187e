package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class RawURLInfo$Builder extends Message.Builder<RawURLInfo> {
	public String Title;
	public String Caption;
	public String ThumbURL;
	public String URL;
	public Integer ServiceId;

	public RawURLInfo$Builder() {
	}

	public RawURLInfo$Builder(RawURLInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		this.Title = message.Title;
		this.Caption = message.Caption;
		this.ThumbURL = message.ThumbURL;
		this.URL = message.URL;
		this.ServiceId = message.ServiceId;
	}

	public final RawURLInfo$Builder Title(String Title) {
		this.Title = Title;
		return this;
	}

	public final RawURLInfo$Builder Caption(String Caption) {
		this.Caption = Caption;
		return this;
	}

	public final RawURLInfo$Builder ThumbURL(String ThumbURL) {
		this.ThumbURL = ThumbURL;
		return this;
	}

	public final RawURLInfo$Builder URL(String URL) {
		this.URL = URL;
		return this;
	}

	public final RawURLInfo$Builder ServiceId(Integer ServiceId) {
		this.ServiceId = ServiceId;
		return this;
	}

	@Override
	public final RawURLInfo build() {
		return new RawURLInfo(this);
	}
}
