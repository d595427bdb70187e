package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class KeepAlive extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer UserId;

	public KeepAlive(Integer UserId) {
		this.UserId = UserId;
	}

	KeepAlive(Builder builder) {
		this(builder.UserId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof KeepAlive)) {
			return false;
		}
		return equals(UserId, ((KeepAlive) other).UserId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = UserId != null ? UserId.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<KeepAlive> {
		public Integer UserId;

		public Builder() {
		}

		public Builder(KeepAlive message) {
			super(message);
			if (message != null) {
				this.UserId = message.UserId;
			}
		}

		public Builder UserId(Integer UserId) {
			this.UserId = UserId;
			return this;
		}

		@Override
		public KeepAlive build() {
			return new KeepAlive(this);
		}
	}
}
