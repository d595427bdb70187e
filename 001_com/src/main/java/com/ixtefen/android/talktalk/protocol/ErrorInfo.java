package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

public final class ErrorInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.ENUM)
	public final ErrorCodeType Type;

	public ErrorInfo(ErrorCodeType Type) {
		this.Type = Type;
	}

	ErrorInfo(ErrorInfo$Builder builder) {
		this(builder.Type);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ErrorInfo)) {
			return false;
		}
		ErrorInfo o = (ErrorInfo) other;
		return equals(Type, o.Type);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Type != null ? Type.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public enum ErrorCodeType implements ProtoEnum {
		DuplicateUser(0);

		private final int value;

		ErrorCodeType(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}
	}
}
