package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelUserInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final okio.ByteString ExtraData;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String Name;
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String NickName;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer UserId;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer SpendLevel;
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public final String IconUrl;
	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public final Integer Badge;
	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public final Integer UserType;

	public ChannelUserInfo(okio.ByteString ExtraData, String Name, String NickName, Integer UserId, Integer SpendLevel, String IconUrl, Integer Badge, Integer UserType) {
		this.ExtraData = ExtraData;
		this.Name = Name;
		this.NickName = NickName;
		this.UserId = UserId;
		this.SpendLevel = SpendLevel;
		this.IconUrl = IconUrl;
		this.Badge = Badge;
		this.UserType = UserType;
	}

	ChannelUserInfo(ChannelUserInfo$Builder builder) {
		this(builder.ExtraData, builder.Name, builder.NickName, builder.UserId, builder.SpendLevel, builder.IconUrl, builder.Badge, builder.UserType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ChannelUserInfo)) {
			return false;
		}
		ChannelUserInfo o = (ChannelUserInfo) other;
		return equals(ExtraData, o.ExtraData)
				&& equals(Name, o.Name)
				&& equals(NickName, o.NickName)
				&& equals(UserId, o.UserId)
				&& equals(SpendLevel, o.SpendLevel)
				&& equals(IconUrl, o.IconUrl)
				&& equals(Badge, o.Badge)
				&& equals(UserType, o.UserType);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ExtraData != null ? ExtraData.hashCode() : 0);
			result = result * 37 + (Name != null ? Name.hashCode() : 0);
			result = result * 37 + (NickName != null ? NickName.hashCode() : 0);
			result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
			result = result * 37 + (SpendLevel != null ? SpendLevel.hashCode() : 0);
			result = result * 37 + (IconUrl != null ? IconUrl.hashCode() : 0);
			result = result * 37 + (Badge != null ? Badge.hashCode() : 0);
			result = result * 37 + (UserType != null ? UserType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
