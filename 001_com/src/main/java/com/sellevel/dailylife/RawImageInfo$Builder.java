package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class RawImageInfo$Builder extends Message.Builder<RawImageInfo> {
	public Integer thumbWidth;
	public Integer thumbHeight;
	public Integer imageWidth;
	public Integer imageHeight;
	public Integer imageSize;

	public RawImageInfo$Builder() {
	}

	public RawImageInfo$Builder(RawImageInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		this.thumbWidth = message.thumbWidth;
		this.thumbHeight = message.thumbHeight;
		this.imageWidth = message.imageWidth;
		this.imageHeight = message.imageHeight;
		this.imageSize = message.imageSize;
	}

	public final RawImageInfo$Builder thumbWidth(Integer thumbWidth) {
		this.thumbWidth = thumbWidth;
		return this;
	}

	public final RawImageInfo$Builder thumbHeight(Integer thumbHeight) {
		this.thumbHeight = thumbHeight;
		return this;
	}

	public final RawImageInfo$Builder imageWidth(Integer imageWidth) {
		this.imageWidth = imageWidth;
		return this;
	}

	public final RawImageInfo$Builder imageHeight(Integer imageHeight) {
		this.imageHeight = imageHeight;
		return this;
	}

	public final RawImageInfo$Builder imageSize(Integer imageSize) {
		this.imageSize = imageSize;
		return this;
	}

	@Override
	public final RawImageInfo build() {
		return new RawImageInfo(this);
	}
}
