package com.veltenex.util;

import com.veltenex.log.BytesFormatter;

/** Turns a key (an id or URL) into a safe file name: the MD5 of its UTF-8 bytes, in hex. */
public final class KeyEncoder {

	private KeyEncoder() {
	}

	public static String encode(String key) {
		return BytesFormatter.toFileName(key);
	}
}
