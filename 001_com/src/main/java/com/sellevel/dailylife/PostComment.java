/*
 * Immutable request that posts one comment against a daily item, carrying a required item id and
 * request label and an optional nested CommentInfo. Equality compares the three fields, so the
 * nested comment is compared through its own equals.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 提交评论信息
 */
public final class PostComment extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_ITEM_ID = Long.valueOf(0L);
	public static final okio.ByteString DEFAULT_REQUEST_ID = okio.ByteString.EMPTY;

	/**dailyitem的id*/
	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 1)
	public final Long item_id;

	/**评论信息*/
	@ProtoField(tag = 2)
	public final CommentInfo comment;

	/**标示此操作的标签*/
	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.BYTES, tag = 3)
	public final okio.ByteString request_id;

	/**
	 * Stores the arguments as given, with no required-field check; the builder's build is where
	 * item_id and request_id are enforced.
	 */
	public PostComment(Long item_id, CommentInfo comment, okio.ByteString request_id) {
		this.item_id = item_id;
		this.comment = comment;
		this.request_id = request_id;
	}

	PostComment(PostComment$Builder builder) {
		this(builder.item_id, builder.comment, builder.request_id);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PostComment))
			return false;
		PostComment o = (PostComment) other;
		return equals(item_id, o.item_id) && equals(comment, o.comment)
				&& equals(request_id, o.request_id);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Folds item_id, comment and request_id with multiplier 37 and caches the result; for
			// example, item_id 5 with the rest null gives (5*37+0)*37+0 = 6845.
			result = item_id != null ? item_id.hashCode() : 0;
			result = result * 37 + (comment != null ? comment.hashCode() : 0);
			result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
