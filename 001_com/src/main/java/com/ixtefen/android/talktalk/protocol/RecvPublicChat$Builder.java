package com.ixtefen.android.talktalk.protocol;

import okio.ByteString;


public final class RecvPublicChat$Builder extends com.squareup.wire.Message.Builder<RecvPublicChat> {
	public ByteString Message;
	public Integer UserId;

	public RecvPublicChat$Builder() {
	}

	public RecvPublicChat$Builder(RecvPublicChat message) {
		super(message);
		if (message != null) {
			this.Message = message.Message;
			this.UserId = message.UserId;
		}
	}

	public RecvPublicChat$Builder Message(ByteString Message) {
		this.Message = Message;
		return this;
	}

	public RecvPublicChat$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	@Override
	public RecvPublicChat build() {
		return new RecvPublicChat(this);
	}
}
