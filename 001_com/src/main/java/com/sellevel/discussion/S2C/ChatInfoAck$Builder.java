package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;

public final class ChatInfoAck$Builder extends Message.Builder<ChatInfoAck> {
	public Long MsgId;

	public ChatInfoAck$Builder() {
	}

	public ChatInfoAck$Builder(ChatInfoAck message) {
		super(message);
		if (message == null) {
			return;
		}
		this.MsgId = message.MsgId;
	}

	public final ChatInfoAck$Builder MsgId(Long MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	@Override
	public final ChatInfoAck build() {
		checkRequiredFields();
		// the message keeps its builder constructor to itself
		return new ChatInfoAck(MsgId);
	}
}
