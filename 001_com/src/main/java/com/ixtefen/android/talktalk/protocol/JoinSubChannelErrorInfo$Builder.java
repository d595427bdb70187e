package com.ixtefen.android.talktalk.protocol;


public final class JoinSubChannelErrorInfo$Builder extends com.squareup.wire.Message.Builder<JoinSubChannelErrorInfo> {

	public JoinSubChannelErrorInfo$Builder() {
	}

	public JoinSubChannelErrorInfo$Builder(JoinSubChannelErrorInfo message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public JoinSubChannelErrorInfo build() {
		return new JoinSubChannelErrorInfo(this);
	}
}
