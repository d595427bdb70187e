package com.ixtefen.android.talktalk.protocol;


public final class BubbleInfo$Builder extends com.squareup.wire.Message.Builder<BubbleInfo> {
	public Integer id;

	public BubbleInfo$Builder() {
	}

	public BubbleInfo$Builder(BubbleInfo message) {
		super(message);
		if (message != null) {
			this.id = message.id;
		}
	}

	public BubbleInfo$Builder id(Integer id) {
		this.id = id;
		return this;
	}

	@Override
	public BubbleInfo build() {
		return new BubbleInfo(this);
	}
}
