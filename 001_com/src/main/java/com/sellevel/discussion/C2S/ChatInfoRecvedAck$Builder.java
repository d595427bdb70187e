package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;

public final class ChatInfoRecvedAck$Builder extends Message.Builder<ChatInfoRecvedAck> {
	public Long DiscussionId;
	public Long MsgId;

	public ChatInfoRecvedAck$Builder() {
	}

	public ChatInfoRecvedAck$Builder(ChatInfoRecvedAck message) {
		super(message);
		if (message == null) {
			return;
		}
		this.DiscussionId = message.DiscussionId;
		this.MsgId = message.MsgId;
	}

	public final ChatInfoRecvedAck$Builder DiscussionId(Long DiscussionId) {
		this.DiscussionId = DiscussionId;
		return this;
	}

	public final ChatInfoRecvedAck$Builder MsgId(Long MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	@Override
	public final ChatInfoRecvedAck build() {
		checkRequiredFields();
		return new ChatInfoRecvedAck(this);
	}
}
