package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum GiftType implements ProtoEnum {
	GIFT_FLOWER(0),
	GIFT_CLAPPING_HANDS(1),
	GIFT_DUMMY(2),
	GIFT_VIP(3);

	private final int value;

	GiftType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
