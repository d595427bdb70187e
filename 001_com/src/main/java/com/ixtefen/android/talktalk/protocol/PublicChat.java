package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * A chat line sent to the show's public room (command 16): the serialized MultiFormatChatList, a
 * second payload PublicChatRequest leaves unset, and the UTF-8 length of the plain text.
 */
public final class PublicChat extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString Content;
	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final ByteString Extra;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer Length;

	public PublicChat(ByteString Content, ByteString Extra, Integer Length) {
		this.Content = Content;
		this.Extra = Extra;
		this.Length = Length;
	}

	PublicChat(PublicChat$Builder builder) {
		this(builder.Content, builder.Extra, builder.Length);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof PublicChat)) {
			return false;
		}
		PublicChat o = (PublicChat) other;
		return equals(Content, o.Content)
				&& equals(Extra, o.Extra)
				&& equals(Length, o.Length);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Content != null ? Content.hashCode() : 0);
			result = result * 37 + (Extra != null ? Extra.hashCode() : 0);
			result = result * 37 + (Length != null ? Length.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
