package com.ixtefen.android.talktalk.protocol;

import bee.club.cmd.ResponseClubInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class UserExtraInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1)
	public final ResponseClubInfo badges;
	@ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public final List<Integer> all_bubbles;
	@ProtoField(tag = 3)
	public final BubbleInfo bubble;

	public UserExtraInfo(ResponseClubInfo badges, List<Integer> all_bubbles, BubbleInfo bubble) {
		this.badges = badges;
		this.all_bubbles = immutableCopyOf(all_bubbles);
		this.bubble = bubble;
	}

	UserExtraInfo(UserExtraInfo$Builder builder) {
		this(builder.badges, builder.all_bubbles, builder.bubble);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserExtraInfo)) {
			return false;
		}
		UserExtraInfo o = (UserExtraInfo) other;
		return equals(badges, o.badges)
				&& equals(all_bubbles, o.all_bubbles)
				&& equals(bubble, o.bubble);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (badges != null ? badges.hashCode() : 0);
			result = result * 37 + (all_bubbles != null ? all_bubbles.hashCode() : 1);
			result = result * 37 + (bubble != null ? bubble.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
