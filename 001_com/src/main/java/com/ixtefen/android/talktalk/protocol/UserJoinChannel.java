package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserJoinChannel extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1)
	public final ChannelUserInfo UserInfo;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ChannelId;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer SubChannelId;

	public UserJoinChannel(ChannelUserInfo UserInfo, Integer ChannelId, Integer SubChannelId) {
		this.UserInfo = UserInfo;
		this.ChannelId = ChannelId;
		this.SubChannelId = SubChannelId;
	}

	UserJoinChannel(UserJoinChannel$Builder builder) {
		this(builder.UserInfo, builder.ChannelId, builder.SubChannelId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserJoinChannel)) {
			return false;
		}
		UserJoinChannel o = (UserJoinChannel) other;
		return equals(UserInfo, o.UserInfo)
				&& equals(ChannelId, o.ChannelId)
				&& equals(SubChannelId, o.SubChannelId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (UserInfo != null ? UserInfo.hashCode() : 0);
			result = result * 37 + (ChannelId != null ? ChannelId.hashCode() : 0);
			result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
