package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelPushUserInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer Type;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer SpenderInfo;
	@ProtoField(tag = 3)
	public final ChannelUserInfo UserInfo;

	public ChannelPushUserInfo(Integer Type, Integer SpenderInfo, ChannelUserInfo UserInfo) {
		this.Type = Type;
		this.SpenderInfo = SpenderInfo;
		this.UserInfo = UserInfo;
	}

	ChannelPushUserInfo(ChannelPushUserInfo$Builder builder) {
		this(builder.Type, builder.SpenderInfo, builder.UserInfo);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ChannelPushUserInfo)) {
			return false;
		}
		ChannelPushUserInfo o = (ChannelPushUserInfo) other;
		return equals(Type, o.Type)
				&& equals(SpenderInfo, o.SpenderInfo)
				&& equals(UserInfo, o.UserInfo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Type != null ? Type.hashCode() : 0);
			result = result * 37 + (SpenderInfo != null ? SpenderInfo.hashCode() : 0);
			result = result * 37 + (UserInfo != null ? UserInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
