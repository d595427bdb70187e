package com.ixtefen.android.talktalk.protocol;


public final class ChannelTextControlInfo$Builder extends com.squareup.wire.Message.Builder<ChannelTextControlInfo> {
	public Integer Option;
	public Integer WaitTime;
	public Integer ChatInterval;
	public Integer TextMaxLen;

	public ChannelTextControlInfo$Builder() {
	}

	public ChannelTextControlInfo$Builder(ChannelTextControlInfo message) {
		super(message);
		if (message != null) {
			this.Option = message.Option;
			this.WaitTime = message.WaitTime;
			this.ChatInterval = message.ChatInterval;
			this.TextMaxLen = message.TextMaxLen;
		}
	}

	public ChannelTextControlInfo$Builder Option(Integer Option) {
		this.Option = Option;
		return this;
	}

	public ChannelTextControlInfo$Builder WaitTime(Integer WaitTime) {
		this.WaitTime = WaitTime;
		return this;
	}

	public ChannelTextControlInfo$Builder ChatInterval(Integer ChatInterval) {
		this.ChatInterval = ChatInterval;
		return this;
	}

	public ChannelTextControlInfo$Builder TextMaxLen(Integer TextMaxLen) {
		this.TextMaxLen = TextMaxLen;
		return this;
	}

	@Override
	public ChannelTextControlInfo build() {
		return new ChannelTextControlInfo(this);
	}
}
