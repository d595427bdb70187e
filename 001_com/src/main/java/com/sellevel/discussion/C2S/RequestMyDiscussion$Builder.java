package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;

public final class RequestMyDiscussion$Builder extends Message.Builder<RequestMyDiscussion> {

	public RequestMyDiscussion$Builder() {
	}

	public RequestMyDiscussion$Builder(RequestMyDiscussion message) {
		super(message);
		if (message == null) {
			return;
		}
	}

	@Override
	public final RequestMyDiscussion build() {
		return new RequestMyDiscussion(this);
	}
}
