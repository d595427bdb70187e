package com.veltenex.net;

/**
 * Whether the chat server session is up, as the connect and disconnect handlers last reported.
 */
public final class ConnectionStateHolder {

	private static final ConnectionStateHolder instance = new ConnectionStateHolder();

	private volatile boolean connected;

	private ConnectionStateHolder() {
	}

	public static ConnectionStateHolder getInstance() {
		return instance;
	}

	public final void setConnected(boolean connected) {
		this.connected = connected;
	}
}
