package com.sellevel.onlinenotification.dailylife;

import com.squareup.wire.Message;

public final class CommentParam$Builder extends Message.Builder<CommentParam> {
	public Long item_id;
	public Long comment_id;

	public CommentParam$Builder() {
	}

	public CommentParam$Builder(CommentParam message) {
		super(message);
		if (message == null) {
			return;
		}
		this.item_id = message.item_id;
		this.comment_id = message.comment_id;
	}

	public final CommentParam$Builder item_id(Long item_id) {
		this.item_id = item_id;
		return this;
	}

	public final CommentParam$Builder comment_id(Long comment_id) {
		this.comment_id = comment_id;
		return this;
	}

	@Override
	public final CommentParam build() {
		checkRequiredFields();
		return new CommentParam(this);
	}
}
