package com.veltenex.net;

/**
 * Tells whether the chat server connection is up.
 */
public final class ConnectionMonitor {

	private static final ConnectionMonitor instance = new ConnectionMonitor();

	private ConnectionMonitor() {
	}

	public static ConnectionMonitor getInstance() {
		return instance;
	}

	public final boolean isConnected() {
		return TcpClient.getInstance().isConnected();
	}
}
