package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class UserFollowInfoReply extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public final List<Integer> FollowUsers;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer UserId;

	public UserFollowInfoReply(List<Integer> FollowUsers, Integer UserId) {
		this.FollowUsers = immutableCopyOf(FollowUsers);
		this.UserId = UserId;
	}

	UserFollowInfoReply(UserFollowInfoReply$Builder builder) {
		this(builder.FollowUsers, builder.UserId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserFollowInfoReply)) {
			return false;
		}
		UserFollowInfoReply o = (UserFollowInfoReply) other;
		return equals(FollowUsers, o.FollowUsers)
				&& equals(UserId, o.UserId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (FollowUsers != null ? FollowUsers.hashCode() : 1);
			result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
