package com.ixtefen.android.talktalk.protocol;


public final class MultiFormatChatItem$Builder extends com.squareup.wire.Message.Builder<MultiFormatChatItem> {
	public String Format;
	public String Content;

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

	public MultiFormatChatItem$Builder Content(String Content) {
		this.Content = Content;
		return this;
	}

	@Override
	public MultiFormatChatItem build() {
		return new MultiFormatChatItem(this);
	}
}
