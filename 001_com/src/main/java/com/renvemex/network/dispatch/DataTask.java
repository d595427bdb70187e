/*
 * Runnable that, when executed, passes the stored byte array and its valid length to the data
 * handler's onDataReceived, on whichever thread runs it.
 */
package com.renvemex.network.dispatch;

/**
 * Task for processing data round trips
 */
final class DataTask implements Runnable {

	final byte[] data;

	final int length;

	final DataHandler handler;

	final Connection connection;

	DataTask(Connection connection, DataHandler handler, byte[] data, int length) {
		this.connection = connection;
		this.handler = handler;
		this.data = data;
		this.length = length;
	}

	@Override
	public final void run() {
		handler.onDataReceived(data, length);
	}

}
