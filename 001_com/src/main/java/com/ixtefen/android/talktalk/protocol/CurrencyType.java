package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum CurrencyType implements ProtoEnum {
	CURRENCY_SILVER(0),
	CURRENCY_FLOWERS(1);

	private final int value;

	CurrencyType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
