package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class KeepAlive extends Message {
	private static final long serialVersionUID = 0L;


	public KeepAlive() {
	}

	KeepAlive(Builder builder) {
		this();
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
		return true;
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<KeepAlive> {

		public Builder() {
		}

		public Builder(KeepAlive message) {
			super(message);
			if (message != null) {
			}
		}

		@Override
		public KeepAlive build() {
			return new KeepAlive(this);
		}
	}
}
