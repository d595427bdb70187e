package com.ixtefen.android.talktalk.protocol;

import java.util.Collections;
import java.util.List;

public final class JoinMicQueue$Builder extends com.squareup.wire.Message.Builder<JoinMicQueue> {
	public Integer SubChannelId;
	public List<Integer> UserId;

	public JoinMicQueue$Builder() {
	}

	public JoinMicQueue$Builder(JoinMicQueue message) {
		super(message);
		if (message != null) {
			this.SubChannelId = message.SubChannelId;
			this.UserId = message.UserId;
		}
	}

	public JoinMicQueue$Builder SubChannelId(Integer SubChannelId) {
		this.SubChannelId = SubChannelId;
		return this;
	}

	public JoinMicQueue$Builder UserId(List<Integer> UserId) {
		this.UserId = checkForNulls(UserId);
		return this;
	}

	@Override
	public JoinMicQueue build() {
		return new JoinMicQueue(this);
	}
}
