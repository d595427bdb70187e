package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class UserCommentInfo$Builder extends Message.Builder<UserCommentInfo> {
	public Integer user_id;
	public CommentInfo comment;
	public Long comment_id;
	public Integer version;
	public Long item_id;

	public UserCommentInfo$Builder() {
	}

	public UserCommentInfo$Builder(UserCommentInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		this.user_id = message.user_id;
		this.comment = message.comment;
		this.comment_id = message.comment_id;
		this.version = message.version;
		this.item_id = message.item_id;
	}

	public final UserCommentInfo$Builder user_id(Integer user_id) {
		this.user_id = user_id;
		return this;
	}

	public final UserCommentInfo$Builder comment(CommentInfo comment) {
		this.comment = comment;
		return this;
	}

	public final UserCommentInfo$Builder comment_id(Long comment_id) {
		this.comment_id = comment_id;
		return this;
	}

	public final UserCommentInfo$Builder version(Integer version) {
		this.version = version;
		return this;
	}

	public final UserCommentInfo$Builder item_id(Long item_id) {
		this.item_id = item_id;
		return this;
	}

	@Override
	public final UserCommentInfo build() {
		return new UserCommentInfo(this);
	}
}
