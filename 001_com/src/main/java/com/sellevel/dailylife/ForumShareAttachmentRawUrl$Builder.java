package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class ForumShareAttachmentRawUrl$Builder extends Message.Builder<ForumShareAttachmentRawUrl> {
	public String url;
	public String thumbUrl;

	public ForumShareAttachmentRawUrl$Builder() {
	}

	public ForumShareAttachmentRawUrl$Builder(ForumShareAttachmentRawUrl message) {
		super(message);
		if (message == null) {
			return;
		}
		this.url = message.url;
		this.thumbUrl = message.thumbUrl;
	}

	public final ForumShareAttachmentRawUrl$Builder url(String url) {
		this.url = url;
		return this;
	}

	public final ForumShareAttachmentRawUrl$Builder thumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
		return this;
	}

	@Override
	public final ForumShareAttachmentRawUrl build() {
		return new ForumShareAttachmentRawUrl(this);
	}
}
