package com.ixtefen.android.talktalk.protocol;


public final class PublicChat$Builder extends com.squareup.wire.Message.Builder<PublicChat> {

	public PublicChat$Builder() {
	}

	public PublicChat$Builder(PublicChat message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public PublicChat build() {
		return new PublicChat(this);
	}
}
