package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class ChannelUserList extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer ChannelId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer SubChannelId;
	@ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = ChannelUserInfo.class)
	public final List<ChannelUserInfo> Users;

	public ChannelUserList(Integer ChannelId, Integer SubChannelId, List<ChannelUserInfo> Users) {
		this.ChannelId = ChannelId;
		this.SubChannelId = SubChannelId;
		this.Users = immutableCopyOf(Users);
	}

	ChannelUserList(ChannelUserList$Builder builder) {
		this(builder.ChannelId, builder.SubChannelId, builder.Users);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ChannelUserList)) {
			return false;
		}
		ChannelUserList o = (ChannelUserList) other;
		return equals(ChannelId, o.ChannelId)
				&& equals(SubChannelId, o.SubChannelId)
				&& equals(Users, o.Users);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ChannelId != null ? ChannelId.hashCode() : 0);
			result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
			result = result * 37 + (Users != null ? Users.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
}
