package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MultiFormatChatItem extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String Format;
	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final ByteString Content;

	public MultiFormatChatItem(String Format, ByteString Content) {
		this.Format = Format;
		this.Content = Content;
	}

	MultiFormatChatItem(MultiFormatChatItem$Builder builder) {
		this(builder.Format, builder.Content);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof MultiFormatChatItem)) {
			return false;
		}
		MultiFormatChatItem o = (MultiFormatChatItem) other;
		return equals(Format, o.Format)
				&& equals(Content, o.Content);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Format != null ? Format.hashCode() : 0);
			result = result * 37 + (Content != null ? Content.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
