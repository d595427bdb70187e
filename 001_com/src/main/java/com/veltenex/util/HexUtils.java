package com.veltenex.util;

/** Hex forms of bytes. */
public final class HexUtils {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	private HexUtils() {
	}

	/** Lower-case hex, two digits a byte. */
	public static String toHexString(byte[] bytes) {
		char[] out = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			out[i * 2] = HEX[(bytes[i] >> 4) & 0xf];
			out[i * 2 + 1] = HEX[bytes[i] & 0xf];
		}
		return new String(out);
	}
}
