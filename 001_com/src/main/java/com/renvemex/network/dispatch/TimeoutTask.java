/*
 * Runnable that, when executed, passes the stored bytes and their valid length to the timeout
 * handler's onTimeout method on the running thread.
 */
package com.renvemex.network.dispatch;

/**
 * Task for processing data timeouts
 */
final class TimeoutTask implements Runnable {

	final byte[] data;

	final int length;

	final TimeoutHandler handler;

	final Connection connection;

	TimeoutTask(Connection connection, TimeoutHandler handler, byte[] data, int length) {
		this.connection = connection;
		this.handler = handler;
		this.data = data;
		this.length = length;
	}

	@Override
	public final void run() {
		handler.onTimeout(data, length);
	}
}
