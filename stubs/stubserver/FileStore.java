/*
 * Stand-in for the maker's file store (avatars, photos and other files the app uploads), which
 * can't be had: a small local server keeping in memory what is uploaded to it and serving it back.
 * The app finds it through its server list: "fileu" names the upload address (host:port) and
 * "filed" the download base URL (http://host:port/file).
 *
 * Upload and download port, packets both ways as the app's FileTransferClient frames them:
 *   [u32 little-endian length of what follows][u8 command][Wire body]
 *   3 ImageUploadRequestHeader   5 ImageUploadRequestHeaderAck (Exists when the name is kept)
 *   4 ImageUploadRequestPart     4 ImageUploadRequestPartAck; the file is kept under the header's
 *                                name once all of its TotalBlock parts are in
 *   2 ImageDownloadRequest       3 ImageDownloadResult with the file kept under the name, or
 *                                2 FSGeneralError 1 when none is
 *   a part or command it can't place: 2 FSGeneralError 1
 * HTTP port (the next free one after the upload port):
 *   GET /file/NAME               200 with the file kept under NAME, or 404
 */
package stubserver;

import com.renvemex.network.file.protocol.FSGeneralError;
import com.renvemex.network.file.protocol.ImageDownloadRequest;
import com.renvemex.network.file.protocol.ImageDownloadResult;
import com.renvemex.network.file.protocol.ImageUploadRequestHeader;
import com.renvemex.network.file.protocol.ImageUploadRequestHeaderAck;
import com.renvemex.network.file.protocol.ImageUploadRequestPart;
import com.renvemex.network.file.protocol.ImageUploadRequestPartAck;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class FileStore {

	public static final int CMD_UPLOAD_RESULT = 1;
	public static final int CMD_DOWNLOAD = 2;
	public static final int CMD_ERROR = 2;
	public static final int CMD_HEADER = 3;
	public static final int CMD_DOWNLOAD_RESULT = 3;
	public static final int CMD_PART = 4;
	public static final int CMD_HEADER_ACK = 5;

	/** FSGeneralError code the app reads as "no such file" */
	public static final int ERROR_NOT_FOUND = 1;

	private static final Wire WIRE = new Wire();

	/** the files kept, by name */
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private ServerSocket serverSocket;
	private HttpServer http;

	/** An upload under way: its name, its number of parts and the parts in so far. */
	private static final class Upload {
		final String name;
		final int totalBlocks;
		final TreeMap<Integer, byte[]> parts = new TreeMap<Integer, byte[]>();

		Upload(String name, int totalBlocks) {
			this.name = name;
			this.totalBlocks = totalBlocks;
		}
	}

	/**
	 * Listens on 127.0.0.1 at port for uploads and downloads, and at the next free port after it
	 * for HTTP downloads, until stop. Returns the upload port.
	 */
	public synchronized int start(int port) throws IOException {
		final ServerSocket listener = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		serverSocket = listener;
		for (int candidate = listener.getLocalPort() + 1; http == null; candidate++) {
			try {
				http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), candidate), 0);
			} catch (BindException taken) {
				// try the next one
			}
		}
		http.createContext("/file/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				serve(exchange);
			}
		});
		http.start();
		Thread acceptor = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!listener.isClosed()) {
					try {
						final Socket socket = listener.accept();
						Thread thread = new Thread(new Runnable() {
							@Override
							public void run() {
								session(socket);
							}
						}, "stub-file-session");
						thread.setDaemon(true);
						thread.start();
					} catch (IOException e) {
						if (!listener.isClosed()) {
							ChatServer.log("file store accept failed: " + e.getMessage());
						}
					}
				}
			}
		}, "stub-file-accept");
		acceptor.setDaemon(true);
		acceptor.start();
		return listener.getLocalPort();
	}

	/** The upload address, as the server list's "fileu" names it. */
	public synchronized String uploadAddress() {
		return "127.0.0.1:" + serverSocket.getLocalPort();
	}

	/** The download base URL, as the server list's "filed" names it. */
	public synchronized String downloadUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/file";
	}

	/** The file kept under the name, or null. */
	public synchronized byte[] file(String name) {
		return files.get(name);
	}

	/** Keeps a file under the name, as an upload from another user's phone would (e.g. an avatar). */
	public synchronized void keep(String name, byte[] data) {
		files.put(name, data);
	}

	public void stop() {
		synchronized (this) {
			if (http != null) {
				http.stop(0);
				http = null;
			}
			if (serverSocket != null) {
				try {
					serverSocket.close();
				} catch (IOException ignored) {
				}
				serverSocket = null;
			}
		}
	}

	private void session(Socket socket) {
		Map<String, Upload> uploads = new HashMap<String, Upload>();
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			OutputStream out = socket.getOutputStream();
			while (true) {
				int length = ChatServer.readLength(in);
				if (length < 1) {
					throw new IOException("bad packet length " + length);
				}
				byte[] packet = new byte[length];
				in.readFully(packet);
				byte[] body = new byte[length - 1];
				System.arraycopy(packet, 1, body, 0, body.length);
				switch (packet[0] & 0xff) {
					case CMD_HEADER: {
						ImageUploadRequestHeader header = WIRE.parseFrom(body, ImageUploadRequestHeader.class);
						boolean exists = file(header.Name) != null;
						if (!exists) {
							uploads.put(header.RequestId, new Upload(header.Name, header.TotalBlock));
						}
						send(out, CMD_HEADER_ACK, new ImageUploadRequestHeaderAck(header.RequestId, exists));
						break;
					}
					case CMD_PART: {
						ImageUploadRequestPart part = WIRE.parseFrom(body, ImageUploadRequestPart.class);
						Upload upload = uploads.get(part.RequestId);
						if (upload == null) {
							send(out, CMD_ERROR, new FSGeneralError(ERROR_NOT_FOUND));
							break;
						}
						upload.parts.put(part.PartId, part.Content.toByteArray());
						if (upload.parts.size() == upload.totalBlocks) {
							ByteArrayOutputStream whole = new ByteArrayOutputStream();
							for (byte[] block : upload.parts.values()) {
								whole.write(block, 0, block.length);
							}
							synchronized (this) {
								files.put(upload.name, whole.toByteArray());
							}
							uploads.remove(part.RequestId);
							ChatServer.log("file " + upload.name + " kept, " + whole.size() + " bytes");
						}
						send(out, CMD_PART, new ImageUploadRequestPartAck(part.RequestId, part.PartId));
						break;
					}
					case CMD_DOWNLOAD: {
						ImageDownloadRequest request = WIRE.parseFrom(body, ImageDownloadRequest.class);
						byte[] data = file(request.Name);
						if (data == null) {
							send(out, CMD_ERROR, new FSGeneralError(ERROR_NOT_FOUND));
						} else {
							send(out, CMD_DOWNLOAD_RESULT, new ImageDownloadResult(request.RequestId, okio.ByteString.of(data)));
						}
						break;
					}
					default:
						send(out, CMD_ERROR, new FSGeneralError(ERROR_NOT_FOUND));
				}
			}
		} catch (EOFException e) {
			// the client closed the connection
		} catch (IOException e) {
			ChatServer.log("file session closed: " + e.getMessage());
		} finally {
			try {
				socket.close();
			} catch (IOException ignored) {
			}
		}
	}

	private static void send(OutputStream out, int command, Message body) throws IOException {
		byte[] data = body.toByteArray();
		int length = data.length + 1;
		out.write(new byte[] {(byte) length, (byte) (length >>> 8), (byte) (length >>> 16), (byte) (length >>> 24), (byte) command});
		out.write(data);
		out.flush();
	}

	private void serve(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/file/".length());
		byte[] data = "GET".equals(exchange.getRequestMethod()) ? file(name) : null;
		if (data == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.sendResponseHeaders(200, data.length);
			OutputStream out = exchange.getResponseBody();
			out.write(data);
			out.close();
		}
		exchange.close();
	}
}
