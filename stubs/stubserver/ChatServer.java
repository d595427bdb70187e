/*
 * Stand-in for the maker's chat server, which can't be had: a small TCP server for local runs and
 * tests. It keeps users, buddy requests, buddies and sessions in memory and computes every answer
 * from that state and from what the clients sent.
 *
 * Framing of each packet, both ways:
 *   [u32 little-endian length of what follows][u8 command][Wire body]
 * (routed commands put a u8 sub-command before the body; none is served here yet).
 *
 * Served now (their Wire messages are in the build):
 *   254 ping       answered with 254
 *   4   login      OAuthLogin carrying OAuthRawInfo; the account is created on its first login with
 *                  an SMS code and checked against the stored password hash afterwards; a refused
 *                  login is answered with 32 (ErrorInfo)
 *   1   hello      HelloInfo; the client type and version are kept with the session
 *   101 add buddy  RequestAddBuddy; acknowledged with 10 (RequestAckInfo) and pushed to the other
 *                  user with 114 (RemoteRequestAddBuddy), at once or when that user logs in
 *   any other command from a session that has not logged in is answered with 32, type 64
 * Waiting for their messages to enter the build: the login replies 2 (LoginUserInfo) and
 * 4 (NeedFinishReg), 5 (FillFinishReg), the hello reply (HelloInfoResult), 109/122/106, 100/99,
 * 102/140/103, 129/131/130 and the acks 119/132.
 */
package stubserver;

import Auth.Buddy.C2S.RequestAddBuddy;
import Auth.Buddy.S2C.RemoteRequestAddBuddy;
import Auth.C2S.HelloInfo;
import Auth.C2S.OAuthLogin;
import Auth.C2S.OAuthRawInfo;
import Auth.S2C.ErrorInfo;
import Auth.S2C.RequestAckInfo;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatServer {

	public static final int CMD_HELLO = 1;
	public static final int CMD_LOGIN = 4;
	public static final int CMD_ACK = 10;
	public static final int CMD_ERROR = 32;
	public static final int CMD_ADD_BUDDY = 101;
	public static final int CMD_PUSH_ADD_BUDDY = 114;
	public static final int CMD_PING = 254;

	/** ErrorInfo types the client acts on */
	public static final int ERROR_NOT_LOGGED_IN = 64;
	public static final int ERROR_LOGIN_REFUSED = 14;

	/** RequestAckInfo error code the client reads as a failed request */
	public static final int ACK_FAILED = 118;

	/** the SMS code the stand-in accepts for a new account */
	public static final String SMS_CODE = "000000";

	private static final Wire WIRE = new Wire();

	static final class User {
		final int id;
		final String account;
		String nickname;
		/** the hashed password the client sends, or null until one is set */
		byte[] password;
		final Set<Integer> buddies = new LinkedHashSet<Integer>();
		/** add-buddy requests for this user not yet pushed to it */
		final List<RemoteRequestAddBuddy> pendingRequests = new ArrayList<RemoteRequestAddBuddy>();

		User(int id, String account) {
			this.id = id;
			this.account = account;
		}
	}

	final class Session implements Runnable {
		final Socket socket;
		final OutputStream out;
		User user;
		Integer clientType;
		Integer version;

		Session(Socket socket) throws IOException {
			this.socket = socket;
			this.out = socket.getOutputStream();
		}

		@Override
		public void run() {
			try {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				while (true) {
					int length = readLength(in);
					if (length < 1) {
						throw new IOException("bad packet length " + length);
					}
					byte[] packet = new byte[length];
					in.readFully(packet);
					int command = packet[0] & 0xff;
					byte[] body = new byte[length - 1];
					System.arraycopy(packet, 1, body, 0, body.length);
					handle(this, command, body);
				}
			} catch (EOFException e) {
				// the client closed the connection
			} catch (IOException e) {
				log("session closed: " + e.getMessage());
			} finally {
				closeSession(this);
			}
		}

		synchronized void send(int command, Message body) {
			byte[] data = body == null ? new byte[0] : body.toByteArray();
			ByteArrayOutputStream packet = new ByteArrayOutputStream(data.length + 5);
			int length = data.length + 1;
			packet.write(length);
			packet.write(length >>> 8);
			packet.write(length >>> 16);
			packet.write(length >>> 24);
			packet.write(command);
			packet.write(data, 0, data.length);
			try {
				out.write(packet.toByteArray());
				out.flush();
			} catch (IOException e) {
				log("send " + command + " failed: " + e.getMessage());
			}
		}
	}

	private final ServerSocket serverSocket;
	private final Map<String, User> usersByAccount = new HashMap<String, User>();
	private final Map<Integer, User> usersById = new HashMap<Integer, User>();
	private final Map<Integer, Session> online = new HashMap<Integer, Session>();
	private int nextUserId = 10001;

	public ChatServer(int port) throws IOException {
		serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	/** Accepts clients on a daemon thread until close. */
	public void start() {
		Thread acceptor = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!serverSocket.isClosed()) {
					try {
						Socket socket = serverSocket.accept();
						Thread thread = new Thread(new Session(socket), "stub-session");
						thread.setDaemon(true);
						thread.start();
					} catch (IOException e) {
						if (!serverSocket.isClosed()) {
							log("accept failed: " + e.getMessage());
						}
					}
				}
			}
		}, "stub-accept");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public void close() throws IOException {
		serverSocket.close();
	}

	static int readLength(InputStream in) throws IOException {
		int b0 = in.read();
		if (b0 < 0) {
			throw new EOFException();
		}
		int b1 = in.read();
		int b2 = in.read();
		int b3 = in.read();
		if ((b1 | b2 | b3) < 0) {
			throw new EOFException();
		}
		return b0 | (b1 << 8) | (b2 << 16) | (b3 << 24);
	}

	void handle(Session session, int command, byte[] body) throws IOException {
		switch (command) {
			case CMD_PING:
				session.send(CMD_PING, null);
				return;
			case CMD_LOGIN:
				login(session, WIRE.parseFrom(body, OAuthLogin.class));
				return;
			case CMD_HELLO:
				HelloInfo hello = WIRE.parseFrom(body, HelloInfo.class);
				session.clientType = hello.ClientType;
				session.version = hello.Version;
				return;
			default:
				break;
		}
		if (session.user == null) {
			session.send(CMD_ERROR, new ErrorInfo(ERROR_NOT_LOGGED_IN, "not logged in", null, null));
			return;
		}
		switch (command) {
			case CMD_ADD_BUDDY:
				addBuddy(session, WIRE.parseFrom(body, RequestAddBuddy.class));
				return;
			default:
				log("command " + command + " not served");
		}
	}

	private void login(Session session, OAuthLogin login) throws IOException {
		if (login.OAuthInfo == null) {
			session.send(CMD_ERROR, new ErrorInfo(ERROR_LOGIN_REFUSED, "no account", null, null));
			return;
		}
		OAuthRawInfo raw = WIRE.parseFrom(login.OAuthInfo.toByteArray(), OAuthRawInfo.class);
		String code = raw.Content == null ? null : raw.Content.utf8();
		byte[] password = login.Password == null ? null : login.Password.toByteArray();
		User user;
		synchronized (this) {
			user = usersByAccount.get(raw.Account);
			if (user == null) {
				if (!SMS_CODE.equals(code)) {
					user = null;
				} else {
					user = new User(nextUserId++, raw.Account);
					usersByAccount.put(user.account, user);
					usersById.put(user.id, user);
				}
			} else if (password != null
					&& (user.password == null || !java.util.Arrays.equals(user.password, password))) {
				user = null;
			} else if (password == null && !SMS_CODE.equals(code)) {
				user = null;
			}
		}
		if (user == null) {
			session.send(CMD_ERROR, new ErrorInfo(ERROR_LOGIN_REFUSED, "wrong account, code or password", null, null));
			return;
		}
		List<RemoteRequestAddBuddy> pending;
		synchronized (this) {
			Session old = online.put(user.id, session);
			if (old != null && old != session) {
				closeQuietly(old.socket);
			}
			session.user = user;
			pending = new ArrayList<RemoteRequestAddBuddy>(user.pendingRequests);
			user.pendingRequests.clear();
		}
		log("login " + user.account + " as " + user.id);
		for (RemoteRequestAddBuddy request : pending) {
			session.send(CMD_PUSH_ADD_BUDDY, request);
		}
	}

	private void addBuddy(Session session, RequestAddBuddy request) {
		User from = session.user;
		User to;
		Session target;
		RemoteRequestAddBuddy push = null;
		synchronized (this) {
			to = request.UserId == null ? null : usersById.get(request.UserId);
			target = to == null ? null : online.get(to.id);
			if (to != null && to != from && !from.buddies.contains(to.id)) {
				push = new RemoteRequestAddBuddy(from.id, request.Message, from.nickname, request.Type,
						request.Info, request.SubType);
				if (target == null) {
					to.pendingRequests.add(push);
				}
			}
		}
		if (request.RequestId != null) {
			int error = push == null ? ACK_FAILED : 0;
			session.send(CMD_ACK, new RequestAckInfo(request.RequestId, error, null));
		}
		if (push != null && target != null) {
			target.send(CMD_PUSH_ADD_BUDDY, push);
		}
	}

	synchronized void closeSession(Session session) {
		if (session.user != null && online.get(session.user.id) == session) {
			online.remove(session.user.id);
		}
		closeQuietly(session.socket);
	}

	private static void closeQuietly(Socket socket) {
		try {
			socket.close();
		} catch (IOException ignored) {
		}
	}

	static void log(String message) {
		System.out.println("[stubserver] " + message);
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 9000;
		ChatServer server = new ChatServer(port);
		server.start();
		log("listening on 127.0.0.1:" + server.getPort());
		Thread.currentThread().join();
	}
}
