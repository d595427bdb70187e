package com.zalsabex.game.beetalkapi;

/**
 * Logging the game and club modules use through ApiManager.getLoggingAPI().
 */
public interface ILoggingAPI {

	void exception(Exception e);

	void info(String format, Object... args);

	void debug(String format, Object... args);
}
