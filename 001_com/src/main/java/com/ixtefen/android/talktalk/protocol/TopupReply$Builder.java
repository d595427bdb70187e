package com.ixtefen.android.talktalk.protocol;


public final class TopupReply$Builder extends com.squareup.wire.Message.Builder<TopupReply> {

	public TopupReply$Builder() {
	}

	public TopupReply$Builder(TopupReply message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public TopupReply build() {
		return new TopupReply(this);
	}
}
