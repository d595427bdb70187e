package com.ixtefen.android.talktalk.protocol;


public final class ForceLeaveChannel$Builder extends com.squareup.wire.Message.Builder<ForceLeaveChannel> {
	public Integer UserId;
	public String Reason;

	public ForceLeaveChannel$Builder() {
	}

	public ForceLeaveChannel$Builder(ForceLeaveChannel message) {
		super(message);
		if (message != null) {
			this.UserId = message.UserId;
			this.Reason = message.Reason;
		}
	}

	public ForceLeaveChannel$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public ForceLeaveChannel$Builder Reason(String Reason) {
		this.Reason = Reason;
		return this;
	}

	@Override
	public ForceLeaveChannel build() {
		return new ForceLeaveChannel(this);
	}
}
