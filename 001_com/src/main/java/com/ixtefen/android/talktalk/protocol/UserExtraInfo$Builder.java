package com.ixtefen.android.talktalk.protocol;

import bee.club.cmd.ResponseClubInfo;
import java.util.Collections;
import java.util.List;

public final class UserExtraInfo$Builder extends com.squareup.wire.Message.Builder<UserExtraInfo> {
	public ResponseClubInfo badges;
	public List<Integer> all_bubbles;
	public BubbleInfo bubble;

	public UserExtraInfo$Builder() {
	}

	public UserExtraInfo$Builder(UserExtraInfo message) {
		super(message);
		if (message != null) {
			this.badges = message.badges;
			this.all_bubbles = message.all_bubbles;
			this.bubble = message.bubble;
		}
	}

	public UserExtraInfo$Builder badges(ResponseClubInfo badges) {
		this.badges = badges;
		return this;
	}

	public UserExtraInfo$Builder all_bubbles(List<Integer> all_bubbles) {
		this.all_bubbles = checkForNulls(all_bubbles);
		return this;
	}

	public UserExtraInfo$Builder bubble(BubbleInfo bubble) {
		this.bubble = bubble;
		return this;
	}

	@Override
	public UserExtraInfo build() {
		return new UserExtraInfo(this);
	}
}
