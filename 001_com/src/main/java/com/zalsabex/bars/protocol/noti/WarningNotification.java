package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class WarningNotification extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString protoinfo;
	@ProtoField(tag = 2, type = Message.Datatype.ENUM)
	public final WarningType type;
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long bar_id;
	@ProtoField(tag = 4, type = Message.Datatype.INT64)
	public final Long thread_id;
	@ProtoField(tag = 5, type = Message.Datatype.INT64)
	public final Long post_id;
	@ProtoField(tag = 6, type = Message.Datatype.INT64)
	public final Long comment_id;
	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public final Integer timestamp;

	public WarningNotification(ByteString protoinfo, WarningType type, Long bar_id, Long thread_id, Long post_id, Long comment_id, Integer timestamp) {
		this.protoinfo = protoinfo;
		this.type = type;
		this.bar_id = bar_id;
		this.thread_id = thread_id;
		this.post_id = post_id;
		this.comment_id = comment_id;
		this.timestamp = timestamp;
	}

	WarningNotification(WarningNotification$Builder builder) {
		this(builder.protoinfo, builder.type, builder.bar_id, builder.thread_id, builder.post_id, builder.comment_id, builder.timestamp);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof WarningNotification)) {
			return false;
		}
		WarningNotification o = (WarningNotification) other;
		return equals(protoinfo, o.protoinfo)
				&& equals(type, o.type)
				&& equals(bar_id, o.bar_id)
				&& equals(thread_id, o.thread_id)
				&& equals(post_id, o.post_id)
				&& equals(comment_id, o.comment_id)
				&& equals(timestamp, o.timestamp);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (protoinfo != null ? protoinfo.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (bar_id != null ? bar_id.hashCode() : 0);
			result = result * 37 + (thread_id != null ? thread_id.hashCode() : 0);
			result = result * 37 + (post_id != null ? post_id.hashCode() : 0);
			result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
			result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
