package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;

public final class DiscussionMemberInfo$Builder extends Message.Builder<DiscussionMemberInfo> {
	public Integer UserId;
	public Integer Position;

	public DiscussionMemberInfo$Builder() {
	}

	public DiscussionMemberInfo$Builder(DiscussionMemberInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		this.UserId = message.UserId;
		this.Position = message.Position;
	}

	public final DiscussionMemberInfo$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public final DiscussionMemberInfo$Builder Position(Integer Position) {
		this.Position = Position;
		return this;
	}

	@Override
	public final DiscussionMemberInfo build() {
		checkRequiredFields();
		return new DiscussionMemberInfo(this);
	}
}
