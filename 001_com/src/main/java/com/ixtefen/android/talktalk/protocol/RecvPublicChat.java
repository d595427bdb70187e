package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RecvPublicChat extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = com.squareup.wire.Message.Datatype.BYTES)
	public final ByteString Message;
	@ProtoField(tag = 2, type = com.squareup.wire.Message.Datatype.INT32)
	public final Integer UserId;

	public RecvPublicChat(ByteString Message, Integer UserId) {
		this.Message = Message;
		this.UserId = UserId;
	}

	RecvPublicChat(RecvPublicChat$Builder builder) {
		this(builder.Message, builder.UserId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RecvPublicChat)) {
			return false;
		}
		RecvPublicChat o = (RecvPublicChat) other;
		return equals(Message, o.Message)
				&& equals(UserId, o.UserId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Message != null ? Message.hashCode() : 0);
			result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
