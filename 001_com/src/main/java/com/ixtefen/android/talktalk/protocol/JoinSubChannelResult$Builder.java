package com.ixtefen.android.talktalk.protocol;


public final class JoinSubChannelResult$Builder extends com.squareup.wire.Message.Builder<JoinSubChannelResult> {
	public Integer SubChannelId;

	public JoinSubChannelResult$Builder() {
	}

	public JoinSubChannelResult$Builder(JoinSubChannelResult message) {
		super(message);
		if (message != null) {
			this.SubChannelId = message.SubChannelId;
		}
	}

	public JoinSubChannelResult$Builder SubChannelId(Integer SubChannelId) {
		this.SubChannelId = SubChannelId;
		return this;
	}

	@Override
	public JoinSubChannelResult build() {
		return new JoinSubChannelResult(this);
	}
}
