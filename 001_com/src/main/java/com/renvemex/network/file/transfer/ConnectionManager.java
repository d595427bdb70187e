/*
 * Owns one TcpConnection and starts a PacketWorker on it when first opened, registering itself as
 * the worker's listener and passing each callback on to whichever PacketListener open installed
 * last. The active and disconnected flags, changed only under this object's lock, let stop and
 * onDisconnected agree on who shuts the worker down: whichever of the two runs second does it.
 */
package com.renvemex.network.file.transfer;

import com.renvemex.network.worker.PacketWorker;
import com.renvemex.network.tcp.Packet;
import com.renvemex.network.tcp.PacketListener;
import com.renvemex.network.tcp.ResponseFuture;
import com.renvemex.network.tcp.TcpConnection;

public final class ConnectionManager implements PacketListener {

	private PacketWorker worker;
	private PacketListener listener;
	private boolean active;
	private boolean disconnected;
	private TcpConnection connection;

	/**
	 * Starts active. stop() clears the flag once, and onDisconnected only tears the worker down after
	 * that.
	 */
	protected ConnectionManager(String hostname, int port) {
		connection = new TcpConnection(hostname, port);
		active = true;
	}
	
	protected final boolean isConnected() {
		return connection != null && connection.isConnected();
	}
	
	protected final boolean connect(String hostname, int port) {
		return connection.isSameEndpoint(hostname, port);
	}
	
	/**
	 * Only the first call creates and starts the worker. Later calls just swap the listener and
	 * return the same worker's future.
	 */
	protected final ResponseFuture open(PacketListener listener) {
		if (worker == null) { 
			worker = new PacketWorker(connection, this);
			worker.start();
		}
		this.listener = listener;
		return worker.getFuture();
	}
	
	protected final void clearListener() {
		this.listener = null;
	}

	protected final boolean hasListener() {
		return listener != null;
	}
		
	@Override
	public final void onProgress(int curLen, int totalLen) {
		// The listener is read into a local once, so a concurrent clearListener between the null
		// check and the call cannot leave a null to call through.
		PacketListener l = listener;
		if (l != null) {
			l.onProgress(curLen, totalLen);
		}
	}

	@Override
	public final void onStatusChanged(int status, int port) {
		PacketListener l = listener;
		if (l != null) {
			l.onStatusChanged(status, port);
		}
	}

	@Override
	public final void onPacketReceived(Packet p) {
		PacketListener l = listener;
		if (l != null) {
			l.onPacketReceived(p);
		}
	}

	@Override
	public final void onPacketSent(Packet p) {
		PacketListener l = listener;
		if (l != null) {
			l.onPacketSent(p);
		}
	}

	@Override
	public final void onDisconnected(int reason) {
		PacketListener l = listener;
		if (l != null) {
			l.onDisconnected(reason);
		}
		
		boolean stopped;
		// stop reads and writes these flags under the same lock, so whichever side runs second
		// sees the other's update.
		synchronized (this) {
			disconnected = true;
			stopped = !active;
		}
		if (stopped) { // already stopped: tear down the worker
			worker.interrupt();
			worker.shutdown();
			// Nulling the connection makes isConnected report false from now on, since it checks
			// for null first.
			connection = null;
		}
	}
	
	@Override
	public final void onError(int reason) {
		PacketListener l = listener;
		if (l != null) {
			l.onError(reason);
		}
	}
	
	protected final void stop() {
		boolean teardown = false;
		synchronized (this) {
		if (active) {
			active = false;	
			if (worker != null) {
				// If still connected, only the pending future is cancelled, and teardown is left
				// to onDisconnected, which then sees active as false.
				if (!connection.isConnected() || disconnected) {
					// onDisconnected has already run and so will not see active as false, so the
					// worker is torn down here instead.
					teardown = true;
				} else {
					if (worker != null) {
						worker.getFuture().cancel();
					}
				}
			}
		}
		}
		// Interrupt and shutdown run outside the lock, so onDisconnected on another thread is not
		// held up while the worker stops.
		if (teardown) {
			worker.interrupt();
			worker.shutdown();
		}
	}
}
