package com.sellevel.dailylife;

import com.squareup.wire.Message;
import okio.ByteString;

public final class RequestRecentPosts$Builder extends Message.Builder<RequestRecentPosts> {
	public ByteString request_id;

	public RequestRecentPosts$Builder() {
	}

	public RequestRecentPosts$Builder(RequestRecentPosts message) {
		super(message);
		if (message == null) {
			return;
		}
		this.request_id = message.request_id;
	}

	public final RequestRecentPosts$Builder request_id(ByteString request_id) {
		this.request_id = request_id;
		return this;
	}

	@Override
	public final RequestRecentPosts build() {
		checkRequiredFields();
		// the message keeps its builder constructor to itself
		return new RequestRecentPosts(request_id);
	}
}
