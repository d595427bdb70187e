package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;

public final class PublicChat$Builder extends com.squareup.wire.Message.Builder<PublicChat> {
	public ByteString Content;
	public ByteString Extra;
	public Integer Length;

	public PublicChat$Builder() {
	}

	public PublicChat$Builder(PublicChat message) {
		super(message);
		if (message != null) {
			this.Content = message.Content;
			this.Extra = message.Extra;
			this.Length = message.Length;
		}
	}

	public PublicChat$Builder Content(ByteString Content) {
		this.Content = Content;
		return this;
	}

	public PublicChat$Builder Extra(ByteString Extra) {
		this.Extra = Extra;
		return this;
	}

	public PublicChat$Builder Length(Integer Length) {
		this.Length = Length;
		return this;
	}

	@Override
	public PublicChat build() {
		return new PublicChat(this);
	}
}
