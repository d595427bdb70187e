package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;

public final class RequestMyOption$Builder extends Message.Builder<RequestMyOption> {
	public Long DiscussionId;

	public RequestMyOption$Builder() {
	}

	public RequestMyOption$Builder(RequestMyOption message) {
		super(message);
		if (message == null) {
			return;
		}
		this.DiscussionId = message.DiscussionId;
	}

	public final RequestMyOption$Builder DiscussionId(Long DiscussionId) {
		this.DiscussionId = DiscussionId;
		return this;
	}

	@Override
	public final RequestMyOption build() {
		checkRequiredFields();
		// the message keeps its builder constructor to itself
		return new RequestMyOption(DiscussionId);
	}
}
