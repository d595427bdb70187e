package com.ixtefen.android.talktalk.protocol;


public final class BadgeInfo$Builder extends com.squareup.wire.Message.Builder<BadgeInfo> {
	public Integer singer;
	public String title;
	public Integer level;
	public Integer expire;
	public Integer start;
	public Integer update_time;

	public BadgeInfo$Builder() {
	}

	public BadgeInfo$Builder(BadgeInfo message) {
		super(message);
		if (message != null) {
			this.singer = message.singer;
			this.title = message.title;
			this.level = message.level;
			this.expire = message.expire;
			this.start = message.start;
			this.update_time = message.update_time;
		}
	}

	public BadgeInfo$Builder singer(Integer singer) {
		this.singer = singer;
		return this;
	}

	public BadgeInfo$Builder title(String title) {
		this.title = title;
		return this;
	}

	public BadgeInfo$Builder level(Integer level) {
		this.level = level;
		return this;
	}

	public BadgeInfo$Builder expire(Integer expire) {
		this.expire = expire;
		return this;
	}

	public BadgeInfo$Builder start(Integer start) {
		this.start = start;
		return this;
	}

	public BadgeInfo$Builder update_time(Integer update_time) {
		this.update_time = update_time;
		return this;
	}

	@Override
	public BadgeInfo build() {
		return new BadgeInfo(this);
	}
}
