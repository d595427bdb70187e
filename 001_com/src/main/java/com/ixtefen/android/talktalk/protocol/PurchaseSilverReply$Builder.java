package com.ixtefen.android.talktalk.protocol;


public final class PurchaseSilverReply$Builder extends com.squareup.wire.Message.Builder<PurchaseSilverReply> {

	public PurchaseSilverReply$Builder() {
	}

	public PurchaseSilverReply$Builder(PurchaseSilverReply message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public PurchaseSilverReply build() {
		return new PurchaseSilverReply(this);
	}
}
