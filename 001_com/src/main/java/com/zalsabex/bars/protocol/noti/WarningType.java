package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.ProtoEnum;

/**
 * What a warning notification tells the user: kicked from or banned in a bar, or a thread, post
 * or comment of theirs deleted.
 */
public enum WarningType implements ProtoEnum {
	Kick(1),
	Ban(2),
	ThreadDelete(3),
	PostDelete(4),
	CommentDelete(5);

	private final int value;

	private WarningType(int value) {
		this.value = value;
	}

	@Override
	public final int getValue() {
		return value;
	}
}
