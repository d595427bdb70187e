package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;


public final class MultiFormatChatItem$Builder extends com.squareup.wire.Message.Builder<MultiFormatChatItem> {
	public String Format;
	public ByteString Content;

	public MultiFormatChatItem$Builder() {
	}

	public MultiFormatChatItem$Builder(MultiFormatChatItem message) {
		super(message);
		if (message != null) {
			this.Format = message.Format;
			this.Content = message.Content;
		}
	}

	public MultiFormatChatItem$Builder Format(String Format) {
		this.Format = Format;
		return this;
	}

	public MultiFormatChatItem$Builder Content(ByteString Content) {
		this.Content = Content;
		return this;
	}

	@Override
	public MultiFormatChatItem build() {
		return new MultiFormatChatItem(this);
	}
}
