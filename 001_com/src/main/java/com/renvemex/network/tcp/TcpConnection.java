/*
 * Manages one client TCP socket, optionally wrapped in TLS, to a host and port fixed at
 * construction. connect resolves the host, opens the socket and caches its streams; write sends
 * whole byte arrays, getInputStream exposes the input stream for reading, and close tears the
 * socket down. Only connect and close are synchronized.
 */
package com.renvemex.network.tcp;

import android.text.TextUtils;

import com.renvemex.network.exception.ConnectFailedException;
import com.renvemex.network.exception.WriteFailedException;
import com.renvemex.network.log.NetLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

/**
 * 
 * TCP connection handling class
 * 
 */
public final class TcpConnection {

	/**
	 * 0 after construction or a close that finds a socket, 2 while connect runs, 1 once the socket
	 * reports connected; a failed connect leaves it at 2.
	 */
	private int state;

	private int port;

	private String host;

	private Socket socket;

	private int status;

	private InputStream input;

	private OutputStream output;

	private static int nextId = 1;

	public byte[] address;
	private int connectTimeout = 30000;
	/**
	 * A value of 0 skips setSoTimeout, so reads block without limit.
	 */
	private int readTimeout = 0;// no readtimeout
	private boolean secure;

	public TcpConnection(String host, int port, boolean secure) {

		this.host = host;
		this.port = port;
		this.state = 0;
		this.secure = secure;

	}

	public TcpConnection(String host, int port) {

		this(host, port, false);
	}

	public final int getStatus() {
		return status;
	}

	public final int getPort() {
		return port;
	}

	public final void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	/**
	 * True when every dot-separated part of a non-empty host is all digits, so a single all-digit
	 * label counts too; empty or null gives false.
	 */
	private static boolean isNumericHost(String host) {

		boolean result = false;
		try {

			NetLog.debug("tcp-connection isNumeric %s", host);
			if (!TextUtils.isEmpty(host)) {
				String[] components = host.split("\\.");
				boolean isIpAddr = true;

				for (String component : components) {
					NetLog.debug("tcp-connection %s %b", component, TextUtils.isDigitsOnly(component));
					if (!TextUtils.isDigitsOnly(component)) {
						isIpAddr = false;
						break;
					}
				}
				result = isIpAddr;
			}

		} catch (Exception e) {
			NetLog.debug("tcp-connection %s", e.getMessage());
		}

		return result;

	}

	public final synchronized void connect() throws ConnectFailedException {

		state = 2;

		try {

			NetLog.debug("tcp-connection begin to get ip %s", host);

			long startTime = System.currentTimeMillis();

			// Resolution happens once; both paths connect to this address, while TLS still uses
			// the host name for the handshake and certificate check.
			InetAddress inetAddr = InetAddress.getByName(host);

			this.address = inetAddr.getAddress();

			long dnsTimeout = System.currentTimeMillis() - startTime;
			NetLog.debug("tcp-connection get ip %s %d", inetAddr.getHostAddress(), dnsTimeout);

			// DNS timing is reported only for names, not numeric hosts.
			if (!isNumericHost(host)) {

				NetLog.reportEvent(host + ":" + dnsTimeout, "resolve_dns", 0);

			}

			if (this.secure) {

				SSLContext sslcontext = null;

				try {
					sslcontext = SSLContext.getInstance("TLS");
					// default trust managers validate the server certificate chain
					sslcontext.init(null, null, new SecureRandom());
				} catch (KeyManagementException e) {
					NetLog.logException(e);
					throw new ConnectFailedException(e);
				} catch (NoSuchAlgorithmException e) {
					NetLog.logException(e);
					throw new ConnectFailedException(e);
				}

				Socket plainSocket = new Socket();
				plainSocket.setKeepAlive(true);
				plainSocket.connect(new InetSocketAddress(inetAddr.getHostAddress(), this.port),
						connectTimeout);

				SSLSocket sslSocket;
				try {
					// The last argument makes closing the TLS socket close the plain socket too.
					sslSocket = (SSLSocket) sslcontext.getSocketFactory().createSocket(
							plainSocket, host, this.port, true);
					sslSocket.startHandshake();
				} catch (IOException e) {
					// On handshake failure the plain socket is closed before rethrowing, so no
					// connection is left open.
					plainSocket.close();
					throw e;
				}

				// The certificate must match host under the platform's default hostname rules; the
				// thrown SSLPeerUnverifiedException is an IOException, so the outer catch wraps it
				// as ConnectFailedException.
				if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host,
						sslSocket.getSession())) {
					sslSocket.close();
					throw new SSLPeerUnverifiedException("certificate does not match host " + host);
				}

				socket = sslSocket;

			} else {

				socket = new Socket();
				socket.setKeepAlive(true);

				socket.connect(new InetSocketAddress(inetAddr.getHostAddress(), this.port),
						connectTimeout);

			}

			if (readTimeout > 0) {
				socket.setSoTimeout(readTimeout);
			}

			input = socket.getInputStream();

			output = socket.getOutputStream();

			state = socket.isConnected() ? 1 : 0;

			long costTimeout = System.currentTimeMillis() - startTime;

			NetLog.info(socket.isConnected() ? "connection ok %d" : "connection fails %d", costTimeout);

			NetLog.reportEvent(inetAddr.getHostAddress() + ":" + costTimeout,
					"connection_time", 0);

		} catch (IOException e) {
			NetLog.logException(e);
			throw new ConnectFailedException(e);
		}

	}

	/**
	 * Writes the whole array and flushes; any failure, including a call before connect while
	 * output is null, closes the connection and is rethrown as WriteFailedException.
	 */
	public final void write(byte[] packet) throws WriteFailedException {

		int bytesToWrite = packet.length;

		try {


			output.write(packet, 0, bytesToWrite);
			output.flush();


		} catch (Exception e) {
			NetLog.logException(e);

			this.close();

			throw new WriteFailedException(e);
		}

	}

	public final InputStream getInputStream() {

		return this.input;
	}

	public final boolean isConnected() {
		return state == 1;
	}

	/**
	 * Compares the host string as given, not the resolved address, so a name and its numeric form
	 * count as different endpoints.
	 */
	public final boolean isSameEndpoint(String host, int port) {
		return this.host.equals(host) && this.port == port;
	}

	/**
	 * Does nothing when no socket is set, leaving state as it was; otherwise state drops to 0 even
	 * if closing throws, though socket then stays set.
	 */
	public final synchronized void close() {

		if (socket != null) {

			try {

				socket.close();

				socket = null;

			} catch (IOException e) {
				NetLog.logException(e);
			} finally {
				state = 0;
			}

		}

	}

}
