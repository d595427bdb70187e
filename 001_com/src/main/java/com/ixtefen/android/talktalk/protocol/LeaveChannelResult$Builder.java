package com.ixtefen.android.talktalk.protocol;


public final class LeaveChannelResult$Builder extends com.squareup.wire.Message.Builder<LeaveChannelResult> {
	public Integer SubChannelId;
	public Integer ChannelId;
	public Integer UserId;

	public LeaveChannelResult$Builder() {
	}

	public LeaveChannelResult$Builder(LeaveChannelResult message) {
		super(message);
		if (message != null) {
			this.SubChannelId = message.SubChannelId;
			this.ChannelId = message.ChannelId;
			this.UserId = message.UserId;
		}
	}

	public LeaveChannelResult$Builder SubChannelId(Integer SubChannelId) {
		this.SubChannelId = SubChannelId;
		return this;
	}

	public LeaveChannelResult$Builder ChannelId(Integer ChannelId) {
		this.ChannelId = ChannelId;
		return this;
	}

	public LeaveChannelResult$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	@Override
	public LeaveChannelResult build() {
		return new LeaveChannelResult(this);
	}
}
