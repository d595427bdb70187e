package com.ixtefen.android.talktalk.protocol;


public final class AllowUserC2SAction$Builder extends com.squareup.wire.Message.Builder<AllowUserC2SAction> {

	public AllowUserC2SAction$Builder() {
	}

	public AllowUserC2SAction$Builder(AllowUserC2SAction message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public AllowUserC2SAction build() {
		return new AllowUserC2SAction(this);
	}
}
