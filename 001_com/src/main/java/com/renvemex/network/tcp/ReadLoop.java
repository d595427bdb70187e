/*
 * Reader-thread loop that forwards each decoded packet to the listener until interrupted or the
 * read fails; on a closed connection it closes the socket if still marked connected, reports the
 * connection's status as the disconnect reason, and exits.
 */
package com.renvemex.network.tcp;

import com.renvemex.network.exception.ConnectionClosedException;
import com.renvemex.network.log.NetLog;

/**
 * 
 * Data read thread
 */
public final class ReadLoop implements Runnable {

	private final TcpConnection connection;
	private final PacketReader reader;
	private final PacketListener listener;

	public ReadLoop(TcpConnection socket, PacketReader reader, PacketListener listener) {
		this.connection = socket;
		this.reader = reader;
		this.listener = listener;
	}

	@Override
	public final void run() {

		try {
			while (!Thread.interrupted()) {

				try {
					listener.onPacketReceived(reader.readPacket());

				} catch (ConnectionClosedException e) {
					NetLog.info("connection dropped");
					// A connection already out of the connected state, such as after close(), is
					// not closed again.
					boolean isUserDrop = !connection.isConnected();
					if (!isUserDrop) {

						connection.close();
					}
					int reason = connection.getStatus();
					listener.onDisconnected(reason);
					break;
				}
			}
		} catch (Exception ex) {
			NetLog.logException(ex);
		}
	}
}
