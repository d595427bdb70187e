package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SendGift extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer ToUserId;
	@ProtoField(tag = 2, type = Message.Datatype.ENUM)
	public final GiftType GiftId;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer Quantity;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer ComboTimes;
	@ProtoField(tag = 5, type = Message.Datatype.ENUM)
	public final CurrencyType Currency;
	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer NewGiftId;
	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public final Integer Timestamp;

	public SendGift(Integer ToUserId, GiftType GiftId, Integer Quantity, Integer ComboTimes, CurrencyType Currency, Integer NewGiftId, Integer Timestamp) {
		this.ToUserId = ToUserId;
		this.GiftId = GiftId;
		this.Quantity = Quantity;
		this.ComboTimes = ComboTimes;
		this.Currency = Currency;
		this.NewGiftId = NewGiftId;
		this.Timestamp = Timestamp;
	}

	SendGift(Builder builder) {
		this(builder.ToUserId, builder.GiftId, builder.Quantity, builder.ComboTimes, builder.Currency, builder.NewGiftId, builder.Timestamp);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof SendGift)) {
			return false;
		}
		SendGift o = (SendGift) other;
		return equals(ToUserId, o.ToUserId)
				&& equals(GiftId, o.GiftId)
				&& equals(Quantity, o.Quantity)
				&& equals(ComboTimes, o.ComboTimes)
				&& equals(Currency, o.Currency)
				&& equals(NewGiftId, o.NewGiftId)
				&& equals(Timestamp, o.Timestamp);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ToUserId != null ? ToUserId.hashCode() : 0);
			result = result * 37 + (GiftId != null ? GiftId.hashCode() : 0);
			result = result * 37 + (Quantity != null ? Quantity.hashCode() : 0);
			result = result * 37 + (ComboTimes != null ? ComboTimes.hashCode() : 0);
			result = result * 37 + (Currency != null ? Currency.hashCode() : 0);
			result = result * 37 + (NewGiftId != null ? NewGiftId.hashCode() : 0);
			result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SendGift> {
		public Integer ToUserId;
		public GiftType GiftId;
		public Integer Quantity;
		public Integer ComboTimes;
		public CurrencyType Currency;
		public Integer NewGiftId;
		public Integer Timestamp;

		public Builder() {
		}

		public Builder(SendGift message) {
			super(message);
			if (message != null) {
				this.ToUserId = message.ToUserId;
				this.GiftId = message.GiftId;
				this.Quantity = message.Quantity;
				this.ComboTimes = message.ComboTimes;
				this.Currency = message.Currency;
				this.NewGiftId = message.NewGiftId;
				this.Timestamp = message.Timestamp;
			}
		}

		public Builder ToUserId(Integer ToUserId) {
			this.ToUserId = ToUserId;
			return this;
		}

		public Builder GiftId(GiftType GiftId) {
			this.GiftId = GiftId;
			return this;
		}

		public Builder Quantity(Integer Quantity) {
			this.Quantity = Quantity;
			return this;
		}

		public Builder ComboTimes(Integer ComboTimes) {
			this.ComboTimes = ComboTimes;
			return this;
		}

		public Builder Currency(CurrencyType Currency) {
			this.Currency = Currency;
			return this;
		}

		public Builder NewGiftId(Integer NewGiftId) {
			this.NewGiftId = NewGiftId;
			return this;
		}

		public Builder Timestamp(Integer Timestamp) {
			this.Timestamp = Timestamp;
			return this;
		}

		@Override
		public SendGift build() {
			return new SendGift(this);
		}
	}
}
