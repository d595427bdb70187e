package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PromotionNotification extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.ENUM)
	public final PromotionType type;
	@ProtoField(tag = 2, type = Message.Datatype.INT64)
	public final Long bar_id;
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long thread_id;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer timestamp;

	public PromotionNotification(PromotionType type, Long bar_id, Long thread_id, Integer timestamp) {
		this.type = type;
		this.bar_id = bar_id;
		this.thread_id = thread_id;
		this.timestamp = timestamp;
	}

	PromotionNotification(PromotionNotification$Builder builder) {
		this(builder.type, builder.bar_id, builder.thread_id, builder.timestamp);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof PromotionNotification)) {
			return false;
		}
		PromotionNotification o = (PromotionNotification) other;
		return equals(type, o.type)
				&& equals(bar_id, o.bar_id)
				&& equals(thread_id, o.thread_id)
				&& equals(timestamp, o.timestamp);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (type != null ? type.hashCode() : 0);
			result = result * 37 + (bar_id != null ? bar_id.hashCode() : 0);
			result = result * 37 + (thread_id != null ? thread_id.hashCode() : 0);
			result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
