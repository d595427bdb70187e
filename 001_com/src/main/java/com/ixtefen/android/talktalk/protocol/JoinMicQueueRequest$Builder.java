package com.ixtefen.android.talktalk.protocol;


public final class JoinMicQueueRequest$Builder extends com.squareup.wire.Message.Builder<JoinMicQueueRequest> {

	public JoinMicQueueRequest$Builder() {
	}

	public JoinMicQueueRequest$Builder(JoinMicQueueRequest message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public JoinMicQueueRequest build() {
		return new JoinMicQueueRequest(this);
	}
}
