package com.renvemex.network.tcp;

/**
 * The answer awaited on a connection. Cancelling it drops the connection, so that its reader
 * reports the connection closed.
 */
public final class ResponseFuture {

	private final TcpConnection connection;

	public ResponseFuture(TcpConnection connection) {
		this.connection = connection;
	}

	public void cancel() {
		connection.close();
	}
}
