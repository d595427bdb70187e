package com.ixtefen.android.talktalk.protocol;


public final class SingerInfo$Builder extends com.squareup.wire.Message.Builder<SingerInfo> {
	public Integer SingerId;

	public SingerInfo$Builder() {
	}

	public SingerInfo$Builder(SingerInfo message) {
		super(message);
		if (message != null) {
			this.SingerId = message.SingerId;
		}
	}

	public SingerInfo$Builder SingerId(Integer SingerId) {
		this.SingerId = SingerId;
		return this;
	}

	@Override
	public SingerInfo build() {
		return new SingerInfo(this);
	}
}
