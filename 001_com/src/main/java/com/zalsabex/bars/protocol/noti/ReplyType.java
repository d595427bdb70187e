package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.ProtoEnum;

/**
 * What a reply notification tells the user: a new post or comment in their thread, a like, or a
 * mention in a comment.
 */
public enum ReplyType implements ProtoEnum {
	NewPost(1),
	NewComment(2),
	NewLike(3),
	NewMentionComment(4);

	private final int value;

	private ReplyType(int value) {
		this.value = value;
	}

	@Override
	public final int getValue() {
		return value;
	}
}
