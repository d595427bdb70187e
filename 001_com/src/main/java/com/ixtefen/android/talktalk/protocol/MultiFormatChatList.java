package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class MultiFormatChatList extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MultiFormatChatItem.class)
	public final List<MultiFormatChatItem> ChatItems;

	public MultiFormatChatList(List<MultiFormatChatItem> ChatItems) {
		this.ChatItems = immutableCopyOf(ChatItems);
	}

	MultiFormatChatList(MultiFormatChatList$Builder builder) {
		this(builder.ChatItems);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof MultiFormatChatList)) {
			return false;
		}
		MultiFormatChatList o = (MultiFormatChatList) other;
		return equals(ChatItems, o.ChatItems);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ChatItems != null ? ChatItems.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
}
