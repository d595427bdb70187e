/*
 * Static logging facade: each log call does nothing unless enabled is true, then goes to the
 * installed LogCallback or, with none installed, to android.util.Log under a fixed tag.
 */
package com.renvemex.network.log;

import android.util.Log;

import java.util.Locale;

/**
 * log facade class
 */
public final class NetLog {

	/**
	 * Null means use android.util.Log; setLogger(null) reverts to it.
	 */
	private static LogCallback logger;

	private static String tag = "NetLog";

	/**
	 * Off by default, so only reportEvent has any effect until this is set true.
	 */
	public static boolean enabled  = false;

	public static void setLogger(LogCallback callback) {
		logger = callback;
	}

	public static void info(String message) {
		if (enabled) {
			if (logger != null) {
				logger.info(message);
			} else {
				Log.i(tag, message);
			}
		}

	}

	public static void debug(String message) {
		if (enabled) {
			if (logger != null) {
				logger.debug(message);
			} else {
				Log.d(tag, message);
			}
		}

	}

	public static void logException(Exception ex) {
		if (enabled) {
			if (logger != null) {
				logger.logException(ex);
			} else {
				Log.e(tag, ex.getMessage(), ex);
			}
		}

	}

	public static void error(String message) {
		if (enabled) {
			if (logger != null) {
				logger.error(message);
			} else {
				Log.e(tag, message);
			}
		}

	}

	public static void info(String message, Object... args) {
		if (enabled) {
			if (logger != null) {
				logger.info(message, args);
			} else {
				// The English locale keeps number formatting the same on all devices; a callback
				// gets the raw format and arguments instead.
				Log.i(tag, String.format(Locale.ENGLISH, message, args));
			}
		}

	}

	public static void debug(String message, Object... args) {
		if (enabled) {
			if (logger != null) {
				logger.debug(message, args);
			} else {
				Log.d(tag, String.format(Locale.ENGLISH, message, args));
			}
		}

	}

	public static void error(String message, Object... args) {
		if (enabled) {
			if (logger != null) {
				logger.error(message, args);
			} else {
				Log.e(tag, String.format(Locale.ENGLISH, message, args));
			}
		}

	}

	public static void reportEvent(String address, String eventKey, long count) {
		// Not gated by enabled, and dropped when no callback is installed.
		if (logger != null) {
			logger.reportEvent(address, eventKey, count);
		}
	}
}
