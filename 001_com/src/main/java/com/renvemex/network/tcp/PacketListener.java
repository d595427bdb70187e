package com.renvemex.network.tcp;

/**
 * Receives the events of one TCP connection
 */
public interface PacketListener {

	void onStatusChanged(int status, int port);

	void onPacketSent(Packet packet);

	void onPacketReceived(Packet packet);

	void onDisconnected(int reason);

	void onError(int message);

	/** Progress of a transfer over the connection: curLen of totalLen bytes. */
	default void onProgress(int curLen, int totalLen) {
	}
}
