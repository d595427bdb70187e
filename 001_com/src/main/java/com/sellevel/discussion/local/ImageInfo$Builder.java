package com.sellevel.discussion.local;

import com.squareup.wire.Message;

public final class ImageInfo$Builder extends Message.Builder<ImageInfo> {
	public String ThumbUrl;
	public String ImageUrl;
	public Integer ImageSize;
	public Integer ImageWidth;
	public Integer ImageHeight;

	public ImageInfo$Builder() {
	}

	public ImageInfo$Builder(ImageInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		this.ThumbUrl = message.ThumbUrl;
		this.ImageUrl = message.ImageUrl;
		this.ImageSize = message.ImageSize;
		this.ImageWidth = message.ImageWidth;
		this.ImageHeight = message.ImageHeight;
	}

	public final ImageInfo$Builder ThumbUrl(String ThumbUrl) {
		this.ThumbUrl = ThumbUrl;
		return this;
	}

	public final ImageInfo$Builder ImageUrl(String ImageUrl) {
		this.ImageUrl = ImageUrl;
		return this;
	}

	public final ImageInfo$Builder ImageSize(Integer ImageSize) {
		this.ImageSize = ImageSize;
		return this;
	}

	public final ImageInfo$Builder ImageWidth(Integer ImageWidth) {
		this.ImageWidth = ImageWidth;
		return this;
	}

	public final ImageInfo$Builder ImageHeight(Integer ImageHeight) {
		this.ImageHeight = ImageHeight;
		return this;
	}

	@Override
	public final ImageInfo build() {
		checkRequiredFields();
		return new ImageInfo(this);
	}
}
