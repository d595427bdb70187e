package com.ixtefen.android.talktalk.protocol;


public final class LoginUserInfo$Builder extends com.squareup.wire.Message.Builder<LoginUserInfo> {

	public LoginUserInfo$Builder() {
	}

	public LoginUserInfo$Builder(LoginUserInfo message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public LoginUserInfo build() {
		return new LoginUserInfo(this);
	}
}
