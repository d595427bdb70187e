package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BadgeInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public Integer singer;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String title;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public Integer level;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public Integer expire;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public Integer start;
	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public Integer update_time;

	public BadgeInfo(Integer singer, String title, Integer level, Integer expire, Integer start, Integer update_time) {
		this.singer = singer;
		this.title = title;
		this.level = level;
		this.expire = expire;
		this.start = start;
		this.update_time = update_time;
	}

	BadgeInfo(BadgeInfo$Builder builder) {
		this(builder.singer, builder.title, builder.level, builder.expire, builder.start, builder.update_time);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof BadgeInfo)) {
			return false;
		}
		BadgeInfo o = (BadgeInfo) other;
		return equals(singer, o.singer)
				&& equals(title, o.title)
				&& equals(level, o.level)
				&& equals(expire, o.expire)
				&& equals(start, o.start)
				&& equals(update_time, o.update_time);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (singer != null ? singer.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (level != null ? level.hashCode() : 0);
			result = result * 37 + (expire != null ? expire.hashCode() : 0);
			result = result * 37 + (start != null ? start.hashCode() : 0);
			result = result * 37 + (update_time != null ? update_time.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
