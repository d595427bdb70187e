package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;

public final class DiscussionError$Builder extends Message.Builder<DiscussionError> {
	public Long DiscussionId;
	public Integer ErrorCode;

	public DiscussionError$Builder() {
	}

	public DiscussionError$Builder(DiscussionError message) {
		super(message);
		if (message == null) {
			return;
		}
		this.DiscussionId = message.DiscussionId;
		this.ErrorCode = message.ErrorCode;
	}

	public final DiscussionError$Builder DiscussionId(Long DiscussionId) {
		this.DiscussionId = DiscussionId;
		return this;
	}

	public final DiscussionError$Builder ErrorCode(Integer ErrorCode) {
		this.ErrorCode = ErrorCode;
		return this;
	}

	@Override
	public final DiscussionError build() {
		checkRequiredFields();
		return new DiscussionError(this);
	}
}
