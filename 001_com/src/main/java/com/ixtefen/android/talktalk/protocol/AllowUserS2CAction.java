package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AllowUserS2CAction extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer UserId;
	@ProtoField(tag = 2, type = Message.Datatype.BOOL)
	public final Boolean CanVoice;
	@ProtoField(tag = 3, type = Message.Datatype.BOOL)
	public final Boolean CanTextChat;

	public AllowUserS2CAction(Integer UserId, Boolean CanVoice, Boolean CanTextChat) {
		this.UserId = UserId;
		this.CanVoice = CanVoice;
		this.CanTextChat = CanTextChat;
	}

	AllowUserS2CAction(AllowUserS2CAction$Builder builder) {
		this(builder.UserId, builder.CanVoice, builder.CanTextChat);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof AllowUserS2CAction)) {
			return false;
		}
		AllowUserS2CAction o = (AllowUserS2CAction) other;
		return equals(UserId, o.UserId)
				&& equals(CanVoice, o.CanVoice)
				&& equals(CanTextChat, o.CanTextChat);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (UserId != null ? UserId.hashCode() : 0);
			result = result * 37 + (CanVoice != null ? CanVoice.hashCode() : 0);
			result = result * 37 + (CanTextChat != null ? CanTextChat.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
