package com.renvemex.network.dispatch;

/**
 * Handles the data of one command
 */
public interface DataHandler {

	int getCommand();

	void onDataReceived(byte[] data, int length);
}
