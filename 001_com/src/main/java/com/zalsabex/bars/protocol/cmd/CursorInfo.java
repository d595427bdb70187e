package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CursorInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer size;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer start;

	public CursorInfo(Integer size, Integer start) {
		this.size = size;
		this.start = start;
	}

	CursorInfo(Builder builder) {
		this(builder.size, builder.start);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof CursorInfo)) {
			return false;
		}
		CursorInfo o = (CursorInfo) other;
		return equals(size, o.size)
				&& equals(start, o.start);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (size != null ? size.hashCode() : 0);
			result = result * 37 + (start != null ? start.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<CursorInfo> {
		public Integer size;
		public Integer start;

		public Builder() {
		}

		public Builder(CursorInfo message) {
			super(message);
			if (message != null) {
				this.size = message.size;
				this.start = message.start;
			}
		}

		public Builder size(Integer size) {
			this.size = size;
			return this;
		}

		public Builder start(Integer start) {
			this.start = start;
			return this;
		}

		@Override
		public CursorInfo build() {
			return new CursorInfo(this);
		}
	}
}
