package com.ixtefen.android.talktalk.protocol;


public final class CreateMobileRoom$Builder extends com.squareup.wire.Message.Builder<CreateMobileRoom> {

	public CreateMobileRoom$Builder() {
	}

	public CreateMobileRoom$Builder(CreateMobileRoom message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public CreateMobileRoom build() {
		return new CreateMobileRoom(this);
	}
}
