package com.renvemex.network.dispatch;

/**
 * Handles one main command, usually by routing on its sub-command byte
 */
public interface CommandHandler {

	int getCommand();

	int getMainCommand();

	void process(byte[] data, int length);
}
