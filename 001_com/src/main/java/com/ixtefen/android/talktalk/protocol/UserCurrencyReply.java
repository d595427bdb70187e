package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserCurrencyReply extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer UserId;
	@ProtoField(tag = 2, type = Message.Datatype.INT64)
	public final Long Gold;
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long Silver;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer Shells;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer Experience;

	public UserCurrencyReply(Integer UserId, Long Gold, Long Silver, Integer Shells, Integer Experience) {
		this.UserId = UserId;
		this.Gold = Gold;
		this.Silver = Silver;
		this.Shells = Shells;
		this.Experience = Experience;
	}

	UserCurrencyReply(Builder builder) {
		this(builder.UserId, builder.Gold, builder.Silver, builder.Shells, builder.Experience);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserCurrencyReply)) {
			return false;
		}
		UserCurrencyReply o = (UserCurrencyReply) other;
		return equals(UserId, o.UserId)
				&& equals(Gold, o.Gold)
				&& equals(Silver, o.Silver)
				&& equals(Shells, o.Shells)
				&& equals(Experience, o.Experience);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (UserId != null ? UserId.hashCode() : 0);
			result = result * 37 + (Gold != null ? Gold.hashCode() : 0);
			result = result * 37 + (Silver != null ? Silver.hashCode() : 0);
			result = result * 37 + (Shells != null ? Shells.hashCode() : 0);
			result = result * 37 + (Experience != null ? Experience.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UserCurrencyReply> {
		public Integer UserId;
		public Long Gold;
		public Long Silver;
		public Integer Shells;
		public Integer Experience;

		public Builder() {
		}

		public Builder(UserCurrencyReply message) {
			super(message);
			if (message != null) {
				this.UserId = message.UserId;
				this.Gold = message.Gold;
				this.Silver = message.Silver;
				this.Shells = message.Shells;
				this.Experience = message.Experience;
			}
		}

		public Builder UserId(Integer UserId) {
			this.UserId = UserId;
			return this;
		}

		public Builder Gold(Long Gold) {
			this.Gold = Gold;
			return this;
		}

		public Builder Silver(Long Silver) {
			this.Silver = Silver;
			return this;
		}

		public Builder Experience(Integer Experience) {
			this.Experience = Experience;
			return this;
		}

		public Builder Shells(Integer Shells) {
			this.Shells = Shells;
			return this;
		}

		@Override
		public UserCurrencyReply build() {
			return new UserCurrencyReply(this);
		}
	}
}
