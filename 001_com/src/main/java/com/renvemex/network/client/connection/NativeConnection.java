package com.renvemex.network.client.connection;

import com.renvemex.network.dispatch.Connection;
import com.renvemex.network.exception.ConnectFailedException;
import com.renvemex.network.exception.WriteFailedException;
import com.renvemex.network.log.NetLog;
import com.renvemex.network.tcp.Packet;
import com.renvemex.network.tcp.PacketListener;
import com.renvemex.network.tcp.PacketReader;
import com.renvemex.network.tcp.ReadLoop;
import com.renvemex.network.tcp.TcpConnection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Socket client of the chat server. Connects on its own thread, writes packets in order on a
 * sender thread and reads them on a reader thread, handing each one to the dispatcher. It also
 * tells the dispatcher about the connection itself with local pseudo-commands:
 * 235 connected (server IPv4, 4-byte big-endian port, secure flag),
 * 236 dropped and 237 failed to connect (4-byte big-endian error code, server IPv4, secure flag).
 */
public final class NativeConnection {

	public static final int CMD_CONNECTED = 235;
	public static final int CMD_DISCONNECTED = 236;
	public static final int CMD_CONNECT_FAILED = 237;

	/** error code of 237: another server may be tried */
	private static final int ERROR_CONNECT_FAILED = 1;
	/** error code of 236: the server closed the connection */
	private static final int ERROR_DROPPED = 2;

	private Connection dispatcher;
	private String host;
	private int port;
	private boolean secure;
	private int timeout = 30000;

	private volatile TcpConnection socket;
	private volatile boolean closedByUser;
	private Thread readThread;

	private final ExecutorService sender = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "tcp-send");
			thread.setDaemon(true);
			return thread;
		}
	});

	public NativeConnection() {
	}

	public final void setDispatcher(Connection dispatcher) {
		this.dispatcher = dispatcher;
		dispatcher.bind(this);
	}

	/**
	 * Takes the server as "host:port".
	 */
	public final void setAddress(String domain) {
		int colon = domain.lastIndexOf(':');
		this.host = colon < 0 ? domain : domain.substring(0, colon);
		this.port = colon < 0 ? 0 : Integer.parseInt(domain.substring(colon + 1).trim());
	}

	public final void setSecure(boolean secure) {
		this.secure = secure;
	}

	public final void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * Connects on the sender thread, so packets sent meanwhile follow the connect.
	 */
	public final void connect() {
		closedByUser = false;
		sender.execute(new Runnable() {
			@Override
			public void run() {
				doConnect();
			}
		});
	}

	private void doConnect() {
		TcpConnection tcp = new TcpConnection(host, port, secure);
		tcp.setConnectTimeout(timeout);
		try {
			tcp.connect();
		} catch (ConnectFailedException e) {
			NetLog.info("tcp-connection fail to connect %s:%d", host, port);
			if (!closedByUser) {
				emit(CMD_CONNECT_FAILED, errorBody(ERROR_CONNECT_FAILED, tcp.address));
			}
			return;
		}
		if (closedByUser) {
			tcp.close();
			return;
		}
		socket = tcp;
		final TcpConnection current = tcp;
		PacketReader reader = new PacketReader(tcp.getInputStream());
		readThread = new Thread(new ReadLoop(tcp, reader, new PacketListener() {
			@Override
			public void onStatusChanged(int status, int port) {
			}

			@Override
			public void onPacketSent(Packet packet) {
			}

			@Override
			public void onPacketReceived(Packet packet) {
				byte[] body = packet.getBody();
				emit(packet.getCommand(), body == null ? new byte[0] : body);
			}

			@Override
			public void onDisconnected(int reason) {
				boolean active = socket == current;
				if (active) {
					socket = null;
				}
				if (active && !closedByUser) {
					emit(CMD_DISCONNECTED, errorBody(ERROR_DROPPED, current.address));
				}
			}

			@Override
			public void onError(int message) {
				NetLog.error("tcp-connection error %d", message);
			}
		}), "tcp-read");
		readThread.setDaemon(true);
		readThread.start();
		byte[] connected = new byte[9];
		if (tcp.address != null && tcp.address.length == 4) {
			System.arraycopy(tcp.address, 0, connected, 0, 4);
		}
		writeInt(connected, 4, port);
		connected[8] = (byte) (secure ? 1 : 0);
		emit(CMD_CONNECTED, connected);
	}

	private byte[] errorBody(int code, byte[] address) {
		byte[] body = new byte[9];
		writeInt(body, 0, code);
		if (address != null && address.length == 4) {
			System.arraycopy(address, 0, body, 4, 4);
		}
		body[8] = (byte) (secure ? 1 : 0);
		return body;
	}

	private static void writeInt(byte[] data, int offset, int value) {
		data[offset] = (byte) (value >>> 24);
		data[offset + 1] = (byte) (value >>> 16);
		data[offset + 2] = (byte) (value >>> 8);
		data[offset + 3] = (byte) value;
	}

	private void emit(int command, byte[] body) {
		if (dispatcher != null) {
			dispatcher.onReceivePacket(command, body, body.length);
		}
	}

	/**
	 * Queues the packet behind the connect and earlier packets.
	 */
	public final void send(final Packet packet) {
		sender.execute(new Runnable() {
			@Override
			public void run() {
				TcpConnection tcp = socket;
				if (tcp == null || !tcp.isConnected()) {
					NetLog.error("tcp-connection not connected, command %d dropped", packet.getCommand());
					return;
				}
				try {
					tcp.write(packet.toBytes());
				} catch (WriteFailedException e) {
					NetLog.logException(e);
				}
			}
		});
	}

	public final boolean isConnected() {
		TcpConnection tcp = socket;
		return tcp != null && tcp.isConnected();
	}

	/**
	 * Closes the socket; no 236 follows a disconnect asked for here.
	 */
	public final void disconnect() {
		closedByUser = true;
		TcpConnection tcp = socket;
		socket = null;
		if (tcp != null) {
			tcp.close();
		}
		if (readThread != null) {
			readThread.interrupt();
		}
	}

	/**
	 * Stops the sender thread; the connection can't be used afterwards.
	 */
	public final void release() {
		disconnect();
		sender.shutdown();
	}
}
