package com.renvemex.network.worker;

import com.renvemex.network.exception.ConnectFailedException;
import com.renvemex.network.log.NetLog;
import com.renvemex.network.tcp.PacketListener;
import com.renvemex.network.tcp.PacketReader;
import com.renvemex.network.tcp.ReadLoop;
import com.renvemex.network.tcp.ResponseFuture;
import com.renvemex.network.tcp.TcpConnection;

/**
 * Thread of one connection: connects it (status 1 once connected, error 1 when it can't), then
 * hands each packet read to the listener until the connection drops (ReadLoop).
 */
public final class PacketWorker extends Thread {

	private final TcpConnection connection;
	private final PacketListener listener;
	private final ResponseFuture future;

	public PacketWorker(TcpConnection connection, PacketListener listener) {
		super("packet worker");
		this.connection = connection;
		this.listener = listener;
		future = new ResponseFuture(connection);
	}

	@Override
	public void run() {
		if (!connection.isConnected()) {
			try {
				connection.connect();
			} catch (ConnectFailedException e) {
				NetLog.logException(e);
				listener.onError(1);
				return;
			}
			listener.onStatusChanged(1, connection.getPort());
		}
		new ReadLoop(connection, new PacketReader(connection.getInputStream()), listener).run();
	}

	/** The answer the connection waits for. */
	public ResponseFuture getFuture() {
		return future;
	}

	/** Closes the connection; its read loop ends. */
	public void shutdown() {
		connection.close();
	}
}
