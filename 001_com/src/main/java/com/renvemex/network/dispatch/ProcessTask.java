/*
 * Runnable that, when executed, hands the stored command bytes and their valid length to the
 * command handler's process method on the running thread.
 */
package com.renvemex.network.dispatch;

/**
 * Task for processing command data
 */
final class ProcessTask implements Runnable {

	final byte[] data;

	final int length;

	final CommandHandler handler;

	final Connection connection;

	ProcessTask(Connection connection, CommandHandler handler, byte[] data, int length) {
		this.connection = connection;
		this.handler = handler;
		this.data = data;
		this.length = length;
	}

	@Override
	public final void run() {
		handler.process(data, length);
	}
}
