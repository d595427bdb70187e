/*
 * Builder for PostComment: set the item id, the comment and the request label with the chained
 * setters, then call build, which rejects a builder lacking item_id or request_id.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class PostComment$Builder extends Message.Builder<PostComment> {

	public Long item_id;
	public CommentInfo comment;
	public okio.ByteString request_id;

	public PostComment$Builder() {

	}

	/**
	 * Copies the three fields from a message; the comment object is shared by reference, not
	 * copied.
	 */
	public PostComment$Builder(PostComment message) {
		super(message);
		if (message == null)
			return;
		item_id = message.item_id;
		comment = message.comment;
		request_id = message.request_id;
	}

	public final PostComment$Builder item_id(Long val) {
		item_id = val;
		return this;
	}

	public final PostComment$Builder comment(CommentInfo val) {
		comment = val;
		return this;
	}

	public final PostComment$Builder request_id(okio.ByteString val) {
		request_id = val;
		return this;
	}

	@Override
	public final PostComment build() {
		checkRequiredFields();
		return new PostComment(this);
	}

}
