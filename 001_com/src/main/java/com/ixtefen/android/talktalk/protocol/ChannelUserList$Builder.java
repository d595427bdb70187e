package com.ixtefen.android.talktalk.protocol;

import java.util.Collections;
import java.util.List;

public final class ChannelUserList$Builder extends com.squareup.wire.Message.Builder<ChannelUserList> {
	public Integer ChannelId;
	public Integer SubChannelId;
	public List<ChannelUserInfo> Users;

	public ChannelUserList$Builder() {
	}

	public ChannelUserList$Builder(ChannelUserList message) {
		super(message);
		if (message != null) {
			this.ChannelId = message.ChannelId;
			this.SubChannelId = message.SubChannelId;
			this.Users = message.Users;
		}
	}

	public ChannelUserList$Builder ChannelId(Integer ChannelId) {
		this.ChannelId = ChannelId;
		return this;
	}

	public ChannelUserList$Builder SubChannelId(Integer SubChannelId) {
		this.SubChannelId = SubChannelId;
		return this;
	}

	public ChannelUserList$Builder Users(List<ChannelUserInfo> Users) {
		this.Users = checkForNulls(Users);
		return this;
	}

	@Override
	public ChannelUserList build() {
		return new ChannelUserList(this);
	}
}
