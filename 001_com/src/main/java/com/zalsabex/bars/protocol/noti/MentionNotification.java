package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MentionNotification extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer userid;
	@ProtoField(tag = 2, type = Message.Datatype.INT64)
	public final Long thread_id;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer bar_id;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer timestamp;
	@ProtoField(tag = 5, type = Message.Datatype.INT64)
	public final Long post_id;

	public MentionNotification(Integer userid, Long thread_id, Integer bar_id, Integer timestamp, Long post_id) {
		this.userid = userid;
		this.thread_id = thread_id;
		this.bar_id = bar_id;
		this.timestamp = timestamp;
		this.post_id = post_id;
	}

	MentionNotification(MentionNotification$Builder builder) {
		this(builder.userid, builder.thread_id, builder.bar_id, builder.timestamp, builder.post_id);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof MentionNotification)) {
			return false;
		}
		MentionNotification o = (MentionNotification) other;
		return equals(userid, o.userid)
				&& equals(thread_id, o.thread_id)
				&& equals(bar_id, o.bar_id)
				&& equals(timestamp, o.timestamp)
				&& equals(post_id, o.post_id);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (userid != null ? userid.hashCode() : 0);
			result = result * 37 + (thread_id != null ? thread_id.hashCode() : 0);
			result = result * 37 + (bar_id != null ? bar_id.hashCode() : 0);
			result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
			result = result * 37 + (post_id != null ? post_id.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
