package com.renvemex.network.file.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** File server: an error answer (command 2). */
public final class FSGeneralError extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer ErrorCode;

	public FSGeneralError(Integer ErrorCode) {
		this.ErrorCode = ErrorCode;
	}

	FSGeneralError(Builder builder) {
		this(builder.ErrorCode);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof FSGeneralError)) {
			return false;
		}
		FSGeneralError o = (FSGeneralError) other;
		return equals(ErrorCode, o.ErrorCode);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ErrorCode != null ? ErrorCode.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FSGeneralError> {
		public Integer ErrorCode;

		public Builder() {
		}

		public Builder(FSGeneralError message) {
			super(message);
			if (message != null) {
				this.ErrorCode = message.ErrorCode;
			}
		}

		public Builder ErrorCode(Integer ErrorCode) {
			this.ErrorCode = ErrorCode;
			return this;
		}

		@Override
		public FSGeneralError build() {
			return new FSGeneralError(this);
		}
	}
}
