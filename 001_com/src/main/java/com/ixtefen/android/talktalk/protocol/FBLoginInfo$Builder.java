package com.ixtefen.android.talktalk.protocol;


public final class FBLoginInfo$Builder extends com.squareup.wire.Message.Builder<FBLoginInfo> {

	public FBLoginInfo$Builder() {
	}

	public FBLoginInfo$Builder(FBLoginInfo message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public FBLoginInfo build() {
		return new FBLoginInfo(this);
	}
}
