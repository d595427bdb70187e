package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;

public final class InfoRecvedAck$Builder extends Message.Builder<InfoRecvedAck> {
	public Long DiscussionId;
	public Long MsgId;

	public InfoRecvedAck$Builder() {
	}

	public InfoRecvedAck$Builder(InfoRecvedAck message) {
		super(message);
		if (message == null) {
			return;
		}
		this.DiscussionId = message.DiscussionId;
		this.MsgId = message.MsgId;
	}

	public final InfoRecvedAck$Builder DiscussionId(Long DiscussionId) {
		this.DiscussionId = DiscussionId;
		return this;
	}

	public final InfoRecvedAck$Builder MsgId(Long MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	@Override
	public final InfoRecvedAck build() {
		checkRequiredFields();
		return new InfoRecvedAck(this);
	}
}
