package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GiftBannerNotifyReply extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer GiftId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer FromUser;
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String FromIcon;
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String FromName;
	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public final String ToName;
	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer Amount;
	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public final Integer ChannelId;
	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public final Integer Level;

	public GiftBannerNotifyReply(Integer GiftId, Integer FromUser, String FromIcon, String FromName, String ToName, Integer Amount, Integer ChannelId, Integer Level) {
		this.GiftId = GiftId;
		this.FromUser = FromUser;
		this.FromIcon = FromIcon;
		this.FromName = FromName;
		this.ToName = ToName;
		this.Amount = Amount;
		this.ChannelId = ChannelId;
		this.Level = Level;
	}

	GiftBannerNotifyReply(GiftBannerNotifyReply$Builder builder) {
		this(builder.GiftId, builder.FromUser, builder.FromIcon, builder.FromName, builder.ToName, builder.Amount, builder.ChannelId, builder.Level);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof GiftBannerNotifyReply)) {
			return false;
		}
		GiftBannerNotifyReply o = (GiftBannerNotifyReply) other;
		return equals(GiftId, o.GiftId)
				&& equals(FromUser, o.FromUser)
				&& equals(FromIcon, o.FromIcon)
				&& equals(FromName, o.FromName)
				&& equals(ToName, o.ToName)
				&& equals(Amount, o.Amount)
				&& equals(ChannelId, o.ChannelId)
				&& equals(Level, o.Level);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (GiftId != null ? GiftId.hashCode() : 0);
			result = result * 37 + (FromUser != null ? FromUser.hashCode() : 0);
			result = result * 37 + (FromIcon != null ? FromIcon.hashCode() : 0);
			result = result * 37 + (FromName != null ? FromName.hashCode() : 0);
			result = result * 37 + (ToName != null ? ToName.hashCode() : 0);
			result = result * 37 + (Amount != null ? Amount.hashCode() : 0);
			result = result * 37 + (ChannelId != null ? ChannelId.hashCode() : 0);
			result = result * 37 + (Level != null ? Level.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
