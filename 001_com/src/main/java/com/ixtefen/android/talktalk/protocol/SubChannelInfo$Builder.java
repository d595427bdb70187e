package com.ixtefen.android.talktalk.protocol;


public final class SubChannelInfo$Builder extends com.squareup.wire.Message.Builder<SubChannelInfo> {
	public Integer SubChannelId;
	public SubChannelInfo.ControlInfo Control;

	public SubChannelInfo$Builder() {
	}

	public SubChannelInfo$Builder(SubChannelInfo message) {
		super(message);
		if (message != null) {
			this.SubChannelId = message.SubChannelId;
			this.Control = message.Control;
		}
	}

	public SubChannelInfo$Builder SubChannelId(Integer SubChannelId) {
		this.SubChannelId = SubChannelId;
		return this;
	}

	public SubChannelInfo$Builder Control(SubChannelInfo.ControlInfo Control) {
		this.Control = Control;
		return this;
	}

	@Override
	public SubChannelInfo build() {
		return new SubChannelInfo(this);
	}
}
