package com.ixtefen.android.talktalk.protocol;


public final class KickErrorInfo$Builder extends com.squareup.wire.Message.Builder<KickErrorInfo> {

	public KickErrorInfo$Builder() {
	}

	public KickErrorInfo$Builder(KickErrorInfo message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public KickErrorInfo build() {
		return new KickErrorInfo(this);
	}
}
