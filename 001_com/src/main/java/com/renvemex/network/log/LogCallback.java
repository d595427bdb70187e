/*
 * Logging sink that NetLog forwards to when installed, with plain and format-with-arguments info,
 * debug and error, plus exception and event reporting.
 */
package com.renvemex.network.log;

/**
 * log interfaces
 */
public interface LogCallback {
	void info(String message);

	void debug(String message);

	void logException(Exception ex);

	void error(String message);

	void info(String message, Object... args);

	void debug(String message, Object... args);

	void error(String message, Object... args);

	void reportEvent(String address, String eventKey, long count);
}
