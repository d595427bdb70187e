package com.renvemex.network.dispatch;

/**
 * Handles the timeout of a request sent under one main command
 */
public interface TimeoutHandler {

	void onTimeout(byte[] data, int length);
}
