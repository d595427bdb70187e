package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;

public final class LeaveDiscussion$Builder extends Message.Builder<LeaveDiscussion> {
	public Long DiscussionId;
	public Integer UserId;

	public LeaveDiscussion$Builder() {
	}

	public LeaveDiscussion$Builder(LeaveDiscussion message) {
		super(message);
		if (message == null) {
			return;
		}
		this.DiscussionId = message.DiscussionId;
		this.UserId = message.UserId;
	}

	public final LeaveDiscussion$Builder DiscussionId(Long DiscussionId) {
		this.DiscussionId = DiscussionId;
		return this;
	}

	public final LeaveDiscussion$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	@Override
	public final LeaveDiscussion build() {
		checkRequiredFields();
		return new LeaveDiscussion(this);
	}
}
