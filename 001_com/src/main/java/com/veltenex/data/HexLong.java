package com.veltenex.data;

import java.math.BigInteger;

/** A 64-bit value written as up to 16 hex digits; digits beyond 64 bits keep their low bits. */
public final class HexLong {

	private final long value;

	public HexLong(String hex) {
		this.value = new BigInteger(hex, 16).longValue();
	}

	public long value() {
		return value;
	}
}
