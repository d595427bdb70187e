package com.ixtefen.android.talktalk.protocol;

import java.util.Collections;
import java.util.List;

public final class MicQueueInfo$Builder extends com.squareup.wire.Message.Builder<MicQueueInfo> {
	public Integer SubChannelId;
	public List<Integer> UserId;

	public MicQueueInfo$Builder() {
	}

	public MicQueueInfo$Builder(MicQueueInfo message) {
		super(message);
		if (message != null) {
			this.SubChannelId = message.SubChannelId;
			this.UserId = message.UserId;
		}
	}

	public MicQueueInfo$Builder SubChannelId(Integer SubChannelId) {
		this.SubChannelId = SubChannelId;
		return this;
	}

	public MicQueueInfo$Builder UserId(List<Integer> UserId) {
		this.UserId = checkForNulls(UserId);
		return this;
	}

	@Override
	public MicQueueInfo build() {
		return new MicQueueInfo(this);
	}
}
