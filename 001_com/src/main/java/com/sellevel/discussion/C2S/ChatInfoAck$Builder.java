package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import java.util.ArrayList;
import java.util.List;

public final class ChatInfoAck$Builder extends Message.Builder<ChatInfoAck> {
	public List<Long> MsgIds;

	public ChatInfoAck$Builder() {
	}

	public ChatInfoAck$Builder(ChatInfoAck message) {
		super(message);
		if (message == null) {
			return;
		}
		this.MsgIds = message.MsgIds == null ? null : new ArrayList<>(message.MsgIds);
	}

	public final ChatInfoAck$Builder MsgIds(List<Long> MsgIds) {
		this.MsgIds = checkForNulls(MsgIds);
		return this;
	}

	@Override
	public final ChatInfoAck build() {
		// the message keeps its builder constructor to itself
		return new ChatInfoAck(MsgIds);
	}
}
