package com.zalsabex.bars.protocol.noti;


public final class WarningType$Builder extends com.squareup.wire.Message.Builder<WarningType> {

	public WarningType$Builder() {
	}

	public WarningType$Builder(WarningType message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public WarningType build() {
		return new WarningType(this);
	}
}
