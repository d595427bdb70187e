package com.veltenex.util;

import com.veltenex.log.Logger;

/** Short log calls, written through Logger. */
public final class Log2 {

	private Log2() {
	}

	public static void debug(String message, Object... args) {
		Logger.debug(message, args);
	}

	public static void info(String message, Object... args) {
		Logger.info(message, args);
	}

	public static void log(String message, Object... args) {
		Logger.log(message, args);
	}

	public static void log(Throwable t) {
		Logger.log(t);
	}

	public static void warn(String message, Object... args) {
		Logger.warn(message, args);
	}

	public static void error(String message, Object... args) {
		Logger.error(message, args);
	}

	public static void error(Throwable t) {
		Logger.error(t);
	}
}
