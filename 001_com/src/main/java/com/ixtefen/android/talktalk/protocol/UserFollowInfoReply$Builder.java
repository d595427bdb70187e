package com.ixtefen.android.talktalk.protocol;

import java.util.Collections;
import java.util.List;

public final class UserFollowInfoReply$Builder extends com.squareup.wire.Message.Builder<UserFollowInfoReply> {
	public List<Integer> FollowUsers;
	public Integer UserId;

	public UserFollowInfoReply$Builder() {
	}

	public UserFollowInfoReply$Builder(UserFollowInfoReply message) {
		super(message);
		if (message != null) {
			this.FollowUsers = message.FollowUsers;
			this.UserId = message.UserId;
		}
	}

	public UserFollowInfoReply$Builder FollowUsers(List<Integer> FollowUsers) {
		this.FollowUsers = checkForNulls(FollowUsers);
		return this;
	}

	public UserFollowInfoReply$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	@Override
	public UserFollowInfoReply build() {
		return new UserFollowInfoReply(this);
	}
}
