package com.ixtefen.android.talktalk.protocol;


public final class JoinSubChannelResult$Builder extends com.squareup.wire.Message.Builder<JoinSubChannelResult> {

	public JoinSubChannelResult$Builder() {
	}

	public JoinSubChannelResult$Builder(JoinSubChannelResult message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public JoinSubChannelResult build() {
		return new JoinSubChannelResult(this);
	}
}
