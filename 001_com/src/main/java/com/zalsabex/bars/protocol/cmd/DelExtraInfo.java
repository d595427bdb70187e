package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DelExtraInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String reason;

	public DelExtraInfo(String reason) {
		this.reason = reason;
	}

	DelExtraInfo(Builder builder) {
		this(builder.reason);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof DelExtraInfo)) {
			return false;
		}
		DelExtraInfo o = (DelExtraInfo) other;
		return equals(reason, o.reason);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (reason != null ? reason.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<DelExtraInfo> {
		public String reason;

		public Builder() {
		}

		public Builder(DelExtraInfo message) {
			super(message);
			if (message != null) {
				this.reason = message.reason;
			}
		}

		public Builder reason(String reason) {
			this.reason = reason;
			return this;
		}

		@Override
		public DelExtraInfo build() {
			return new DelExtraInfo(this);
		}
	}
}
