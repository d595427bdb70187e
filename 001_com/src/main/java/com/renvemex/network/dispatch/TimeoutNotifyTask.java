/*
 * Runnable that, when executed, reports the stored bytes and their valid length to a timeout
 * listener through processTimeout, on whichever thread runs it.
 */
package com.renvemex.network.dispatch;

/**
 * Task for notifying a timeout listener
 */
final class TimeoutNotifyTask implements Runnable {

	final byte[] data;

	final int length;

	final TimeoutListener listener;

	final Connection connection;

	TimeoutNotifyTask(Connection connection, TimeoutListener listener, byte[] data, int length) {
		this.connection = connection;
		this.listener = listener;
		this.data = data;
		this.length = length;
	}

	@Override
	public final void run() {
		listener.processTimeout(data, length);
	}
}
