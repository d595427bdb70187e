package com.ixtefen.android.talktalk.protocol;


public final class CreateMobileRoomReply$Builder extends com.squareup.wire.Message.Builder<CreateMobileRoomReply> {

	public CreateMobileRoomReply$Builder() {
	}

	public CreateMobileRoomReply$Builder(CreateMobileRoomReply message) {
		super(message);
		if (message != null) {
		}
	}

	@Override
	public CreateMobileRoomReply build() {
		return new CreateMobileRoomReply(this);
	}
}
