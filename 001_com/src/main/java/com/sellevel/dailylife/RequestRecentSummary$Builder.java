package com.sellevel.dailylife;

import com.squareup.wire.Message;
import okio.ByteString;

public final class RequestRecentSummary$Builder extends Message.Builder<RequestRecentSummary> {
	public ByteString request_id;

	public RequestRecentSummary$Builder() {
	}

	public RequestRecentSummary$Builder(RequestRecentSummary message) {
		super(message);
		if (message == null) {
			return;
		}
		this.request_id = message.request_id;
	}

	public final RequestRecentSummary$Builder request_id(ByteString request_id) {
		this.request_id = request_id;
		return this;
	}

	@Override
	public final RequestRecentSummary build() {
		checkRequiredFields();
		// the message keeps its builder constructor to itself
		return new RequestRecentSummary(request_id);
	}
}
