package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserCurrencyRequest extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer UserId;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer Flags;

	public UserCurrencyRequest(Integer UserId, Integer Flags) {
		this.UserId = UserId;
		this.Flags = Flags;
	}

	UserCurrencyRequest(Builder builder) {
		this(builder.UserId, builder.Flags);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserCurrencyRequest)) {
			return false;
		}
		UserCurrencyRequest o = (UserCurrencyRequest) other;
		return equals(UserId, o.UserId)
				&& equals(Flags, o.Flags);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (UserId != null ? UserId.hashCode() : 0);
			result = result * 37 + (Flags != null ? Flags.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UserCurrencyRequest> {
		public Integer UserId;
		public Integer Flags;

		public Builder() {
		}

		public Builder(UserCurrencyRequest message) {
			super(message);
			if (message != null) {
				this.UserId = message.UserId;
				this.Flags = message.Flags;
			}
		}

		public Builder UserId(Integer UserId) {
			this.UserId = UserId;
			return this;
		}

		public Builder Flags(Integer Flags) {
			this.Flags = Flags;
			return this;
		}

		@Override
		public UserCurrencyRequest build() {
			return new UserCurrencyRequest(this);
		}
	}
}
