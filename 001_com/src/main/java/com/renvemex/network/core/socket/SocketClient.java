package com.renvemex.network.core.socket;

import com.renvemex.network.client.connection.NativeConnection;
import com.renvemex.network.dispatch.Connection;
import com.renvemex.network.tcp.Packet;

/**
 * A socket client to one server ("host:port"), over NativeConnection: packets and the
 * connection's pseudo-commands 235/236/237 go to the dispatcher set with setConnection.
 */
public final class SocketClient {

	private final NativeConnection connection = new NativeConnection();

	public SocketClient() {
	}

	/**
	 * The reconnect flag is not acted on here: the caller's Heartbeat schedules reconnects.
	 */
	public final void setServer(String address, boolean reconnect) {
		connection.setAddress(address);
	}

	public final void setConnection(Connection dispatcher) {
		connection.setDispatcher(dispatcher);
	}

	public final void setTimeout(long timeoutMs) {
		connection.setTimeout((int) timeoutMs);
	}

	public final void start() {
		connection.connect();
	}

	public final void stop() {
		connection.disconnect();
	}

	public final void release() {
		connection.release();
	}

	public final boolean isConnected() {
		return connection.isConnected();
	}

	public final void send(Packet packet) {
		connection.send(packet);
	}
}
