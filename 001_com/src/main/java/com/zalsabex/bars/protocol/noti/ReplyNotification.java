package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReplyNotification extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.ENUM)
	public final ReplyType type;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer userid;
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long thread_id;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer bar_id;
	@ProtoField(tag = 5, type = Message.Datatype.INT64)
	public final Long post_id;
	@ProtoField(tag = 6, type = Message.Datatype.INT64)
	public final Long comment_id;
	@ProtoField(tag = 7, type = Message.Datatype.INT64)
	public final Long reply_comment_id;
	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public final Integer timestamp;

	public ReplyNotification(ReplyType type, Integer userid, Long thread_id, Integer bar_id, Long post_id, Long comment_id, Long reply_comment_id, Integer timestamp) {
		this.type = type;
		this.userid = userid;
		this.thread_id = thread_id;
		this.bar_id = bar_id;
		this.post_id = post_id;
		this.comment_id = comment_id;
		this.reply_comment_id = reply_comment_id;
		this.timestamp = timestamp;
	}

	ReplyNotification(ReplyNotification$Builder builder) {
		this(builder.type, builder.userid, builder.thread_id, builder.bar_id, builder.post_id, builder.comment_id, builder.reply_comment_id, builder.timestamp);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ReplyNotification)) {
			return false;
		}
		ReplyNotification o = (ReplyNotification) other;
		return equals(type, o.type)
				&& equals(userid, o.userid)
				&& equals(thread_id, o.thread_id)
				&& equals(bar_id, o.bar_id)
				&& equals(post_id, o.post_id)
				&& equals(comment_id, o.comment_id)
				&& equals(reply_comment_id, o.reply_comment_id)
				&& equals(timestamp, o.timestamp);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (type != null ? type.hashCode() : 0);
			result = result * 37 + (userid != null ? userid.hashCode() : 0);
			result = result * 37 + (thread_id != null ? thread_id.hashCode() : 0);
			result = result * 37 + (bar_id != null ? bar_id.hashCode() : 0);
			result = result * 37 + (post_id != null ? post_id.hashCode() : 0);
			result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
			result = result * 37 + (reply_comment_id != null ? reply_comment_id.hashCode() : 0);
			result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
