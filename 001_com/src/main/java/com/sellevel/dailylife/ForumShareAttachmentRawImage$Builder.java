package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class ForumShareAttachmentRawImage$Builder extends Message.Builder<ForumShareAttachmentRawImage> {
	public String filename;

	public ForumShareAttachmentRawImage$Builder() {
	}

	public ForumShareAttachmentRawImage$Builder(ForumShareAttachmentRawImage message) {
		super(message);
		if (message == null) {
			return;
		}
		this.filename = message.filename;
	}

	public final ForumShareAttachmentRawImage$Builder filename(String filename) {
		this.filename = filename;
		return this;
	}

	@Override
	public final ForumShareAttachmentRawImage build() {
		// the message keeps its builder constructor to itself
		return new ForumShareAttachmentRawImage(filename);
	}
}
