package com.ixtefen.android.talktalk.protocol;

import java.util.Collections;
import java.util.List;

public final class MultiFormatChatList$Builder extends com.squareup.wire.Message.Builder<MultiFormatChatList> {
	public List<MultiFormatChatItem> ChatItems;

	public MultiFormatChatList$Builder() {
	}

	public MultiFormatChatList$Builder(MultiFormatChatList message) {
		super(message);
		if (message != null) {
			this.ChatItems = message.ChatItems;
		}
	}

	public MultiFormatChatList$Builder ChatItems(List<MultiFormatChatItem> ChatItems) {
		this.ChatItems = checkForNulls(ChatItems);
		return this;
	}

	@Override
	public MultiFormatChatList build() {
		return new MultiFormatChatList(this);
	}
}
