package com.zalsabex.bars.protocol.noti;


public final class ReplyType$Builder extends com.squareup.wire.Message.Builder<ReplyType> {

	public ReplyType$Builder() {
	}

	public ReplyType$Builder(ReplyType message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public ReplyType build() {
		return new ReplyType(this);
	}
}
