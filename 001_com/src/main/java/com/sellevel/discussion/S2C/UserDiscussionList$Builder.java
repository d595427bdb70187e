package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import java.util.ArrayList;
import java.util.List;

public final class UserDiscussionList$Builder extends Message.Builder<UserDiscussionList> {
	public List<UserDiscussionList$DiscussionSimpleInfo> Discussion;

	public UserDiscussionList$Builder() {
	}

	public UserDiscussionList$Builder(UserDiscussionList message) {
		super(message);
		if (message == null) {
			return;
		}
		this.Discussion = message.Discussion == null ? null : new ArrayList<>(message.Discussion);
	}

	public final UserDiscussionList$Builder Discussion(List<UserDiscussionList$DiscussionSimpleInfo> Discussion) {
		this.Discussion = checkForNulls(Discussion);
		return this;
	}

	@Override
	public final UserDiscussionList build() {
		// the message keeps its builder constructor to itself
		return new UserDiscussionList(Discussion);
	}
}
