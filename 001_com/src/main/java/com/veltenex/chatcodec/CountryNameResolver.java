package com.veltenex.chatcodec;

import java.util.Locale;

/**
 * Section label of a name in alphabetical lists: its first letter in upper case, or "#" when the
 * name does not start with a Latin letter.
 */
public final class CountryNameResolver {

	private static final CountryNameResolver instance = new CountryNameResolver();

	private CountryNameResolver() {
	}

	public static CountryNameResolver getInstance() {
		return instance;
	}

	public final String resolve(String name) {
		if (name == null) {
			return "#";
		}
		String trimmed = name.trim();
		if (trimmed.isEmpty()) {
			return "#";
		}
		char first = Character.toUpperCase(trimmed.charAt(0));
		if (first >= 'A' && first <= 'Z') {
			return String.valueOf(first).toUpperCase(Locale.US);
		}
		return "#";
	}

	public final String resolveName(String name) {
		return resolve(name);
	}
}
