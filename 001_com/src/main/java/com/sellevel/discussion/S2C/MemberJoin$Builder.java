package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;

public final class MemberJoin$Builder extends Message.Builder<MemberJoin> {
	public Long DiscussionId;
	public Integer UserId;

	public MemberJoin$Builder() {
	}

	public MemberJoin$Builder(MemberJoin message) {
		super(message);
		if (message == null) {
			return;
		}
		this.DiscussionId = message.DiscussionId;
		this.UserId = message.UserId;
	}

	public final MemberJoin$Builder DiscussionId(Long DiscussionId) {
		this.DiscussionId = DiscussionId;
		return this;
	}

	public final MemberJoin$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	@Override
	public final MemberJoin build() {
		checkRequiredFields();
		return new MemberJoin(this);
	}
}
