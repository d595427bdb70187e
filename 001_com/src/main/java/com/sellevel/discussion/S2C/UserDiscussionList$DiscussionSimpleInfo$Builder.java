package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;

public final class UserDiscussionList$DiscussionSimpleInfo$Builder extends Message.Builder<UserDiscussionList$DiscussionSimpleInfo> {
	public Long DiscussionId;
	public Integer Version;
	public Integer MemberVersion;
	public Integer Option;

	public UserDiscussionList$DiscussionSimpleInfo$Builder() {
	}

	public UserDiscussionList$DiscussionSimpleInfo$Builder(UserDiscussionList$DiscussionSimpleInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		this.DiscussionId = message.DiscussionId;
		this.Version = message.Version;
		this.MemberVersion = message.MemberVersion;
		this.Option = message.Option;
	}

	public final UserDiscussionList$DiscussionSimpleInfo$Builder DiscussionId(Long DiscussionId) {
		this.DiscussionId = DiscussionId;
		return this;
	}

	public final UserDiscussionList$DiscussionSimpleInfo$Builder Version(Integer Version) {
		this.Version = Version;
		return this;
	}

	public final UserDiscussionList$DiscussionSimpleInfo$Builder MemberVersion(Integer MemberVersion) {
		this.MemberVersion = MemberVersion;
		return this;
	}

	public final UserDiscussionList$DiscussionSimpleInfo$Builder Option(Integer Option) {
		this.Option = Option;
		return this;
	}

	@Override
	public final UserDiscussionList$DiscussionSimpleInfo build() {
		checkRequiredFields();
		return new UserDiscussionList$DiscussionSimpleInfo(this);
	}
}
