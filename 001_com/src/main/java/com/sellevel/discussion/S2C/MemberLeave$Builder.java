package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;

public final class MemberLeave$Builder extends Message.Builder<MemberLeave> {
	public Long DiscussionId;
	public Integer UserId;

	public MemberLeave$Builder() {
	}

	public MemberLeave$Builder(MemberLeave message) {
		super(message);
		if (message == null) {
			return;
		}
		this.DiscussionId = message.DiscussionId;
		this.UserId = message.UserId;
	}

	public final MemberLeave$Builder DiscussionId(Long DiscussionId) {
		this.DiscussionId = DiscussionId;
		return this;
	}

	public final MemberLeave$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	@Override
	public final MemberLeave build() {
		checkRequiredFields();
		return new MemberLeave(this);
	}
}
