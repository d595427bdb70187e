package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

public final class SendGiftResponse extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer ErrorCode;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer FromUser;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer ToUser;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer NewGiftId;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer GiftId;
	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer Quantity;
	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public final Integer ChannelId;
	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public final Integer SubChannelId;
	@ProtoField(tag = 9, type = Message.Datatype.INT32)
	public final Integer ComboTimes;
	@ProtoField(tag = 10, type = Message.Datatype.INT32)
	public final Integer Timestamp;
	@ProtoField(tag = 11, type = Message.Datatype.INT32)
	public final Integer Level;

	public SendGiftResponse(Integer ErrorCode, Integer FromUser, Integer ToUser, Integer NewGiftId, Integer GiftId, Integer Quantity, Integer ChannelId, Integer SubChannelId, Integer ComboTimes, Integer Timestamp, Integer Level) {
		this.ErrorCode = ErrorCode;
		this.FromUser = FromUser;
		this.ToUser = ToUser;
		this.NewGiftId = NewGiftId;
		this.GiftId = GiftId;
		this.Quantity = Quantity;
		this.ChannelId = ChannelId;
		this.SubChannelId = SubChannelId;
		this.ComboTimes = ComboTimes;
		this.Timestamp = Timestamp;
		this.Level = Level;
	}

	SendGiftResponse(SendGiftResponse$Builder builder) {
		this(builder.ErrorCode, builder.FromUser, builder.ToUser, builder.NewGiftId, builder.GiftId, builder.Quantity, builder.ChannelId, builder.SubChannelId, builder.ComboTimes, builder.Timestamp, builder.Level);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof SendGiftResponse)) {
			return false;
		}
		SendGiftResponse o = (SendGiftResponse) other;
		return equals(ErrorCode, o.ErrorCode)
				&& equals(FromUser, o.FromUser)
				&& equals(ToUser, o.ToUser)
				&& equals(NewGiftId, o.NewGiftId)
				&& equals(GiftId, o.GiftId)
				&& equals(Quantity, o.Quantity)
				&& equals(ChannelId, o.ChannelId)
				&& equals(SubChannelId, o.SubChannelId)
				&& equals(ComboTimes, o.ComboTimes)
				&& equals(Timestamp, o.Timestamp)
				&& equals(Level, o.Level);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ErrorCode != null ? ErrorCode.hashCode() : 0);
			result = result * 37 + (FromUser != null ? FromUser.hashCode() : 0);
			result = result * 37 + (ToUser != null ? ToUser.hashCode() : 0);
			result = result * 37 + (NewGiftId != null ? NewGiftId.hashCode() : 0);
			result = result * 37 + (GiftId != null ? GiftId.hashCode() : 0);
			result = result * 37 + (Quantity != null ? Quantity.hashCode() : 0);
			result = result * 37 + (ChannelId != null ? ChannelId.hashCode() : 0);
			result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
			result = result * 37 + (ComboTimes != null ? ComboTimes.hashCode() : 0);
			result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
			result = result * 37 + (Level != null ? Level.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * The ErrorCode values of a SendGiftResponse, as its callers name them. The numbers are this
	 * build's own (the first commit holds no schema); 0 is success.
	 */
	public enum SendGiftErrorType implements ProtoEnum {
		NotEnough(1),
		NotEnoughSilverCoins(2),
		NotEnoughShells(3),
		ReceiverNotInChannel(4),
		GiftServerUnknownError(5);

		private final int value;

		SendGiftErrorType(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}
	}
}
