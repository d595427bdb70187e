/*
 * Stand-in for the maker's chat server, which can't be had: a small TCP server for local runs and
 * tests. It keeps users, buddy requests, buddies, sessions and undelivered messages in memory and
 * computes every answer from that state and from what the clients sent.
 *
 * Framing of each packet, both ways:
 *   [u32 little-endian length of what follows][u8 command][Wire body]
 * (routed commands put a u8 sub-command before the body; none is served here yet).
 *
 * Served (client command -> answers):
 *   254 ping            254
 *   1   hello           1 HelloInfoResult with a token made for the session
 *   4   login           OAuthLogin carrying OAuthRawInfo (provider "mobile"):
 *                       - a new account with the SMS code: the account is made and answered with
 *                         4 NeedFinishReg until registration is finished
 *                       - the SMS code, the password set with 9, or a device that logged in to the
 *                         account before: 2 LoginUserInfo, then whatever waits for the user; a
 *                         device is known by its id, or, when it logs in again with the password
 *                         the app keeps once signed in ("000000"), by its DeviceSignature
 *                       - neither code nor password: 32 ErrorInfo Type 10, the code is sent
 *                       - otherwise 32 ErrorInfo, Type 1 (no such account), 3 (wrong password) or
 *                         9 (wrong code), the codes the registration screen acts on
 *                       - the SMS code from a new device, for an account a Facebook id is linked
 *                         to: 32 ErrorInfo Type 14, verify through Facebook (AccountDesk)
 *                       provider "facebook": the account the Facebook id is linked to, when the
 *                       content is the ticket AccountDesk issued for the id with its Type 14;
 *                       else 32 Type 1
 *   5   finish reg.     FillFinishReg: nickname, gender, avatar, birthday; answered with 2
 *   9   change password ChangePassword: sets the password; answered with 7 ChangePasswordResult
 *   109 user info       112 RequestUserInfoResult (by id, unique id or account), or 113
 *   122 user info list  138 RequestUserInfoListResult
 *   106 signatures      107 UserSignatureList of the buddies
 *   100 buddy list      101 BuddySimpleInfoList
 *   99  buddies online  108 BuddyOnlineList
 *   101 add buddy       10 RequestAckInfo (ErrorCode 118 when refused); 114 RemoteRequestAddBuddy
 *                       to the other user, again at each login until that user's client acks it
 *                       with 102 Action 2
 *   102 add buddy result Action 3 (accept): both become buddies and each gets 103
 *                       RemoteAddBuddyResult, again at each login until acked with 140; any other
 *                       action but 2 drops the request; 10 when the client sent a RequestId
 *   140 add result ack  drops the acked 103
 *   103 delete buddy    both lose each other; 104 BuddyDeleted to each, naming the other
 *   129 chat            131 Chat2Ack to the sender (Option 1: no such user); 130 ChatInfo2 (48 for
 *                       a non-buddy) to the other user, again at each login until acked with 119
 *   119 chat ack        drops the acked messages; a first ack sends 132 RemoteChat2Ack to the
 *                       sender
 *   162 clubs           its sub-commands, answered by ClubDesk
 *   147 report          ReportInfo (a club's, a user's or a post's): kept by ClubDesk; 10 RequestAckInfo
 *   163 bars            sub-commands served by BarDesk
 *   7, 111, 146         notification settings, profile changes, feedback: served by SettingsDesk
 *   14                  a chat's notifications on or off: kept by ChatDesk
 *   69, 70, 71          block, unblock, the blacklist: served by BlacklistDesk
 *   65, 68              phone contacts and Facebook friends uploaded, the contact list, and 126
 *                       friends recommended to the users among the numbers: served by ContactDesk
 *   8, 11               notification settings read, a plugin's pushes on or off: SettingsDesk
 *   50, 134, 132        my likes (kept empty), my services (the public accounts the user follows),
 *                       a public account followed (133): answered by MyListsDesk; a public
 *                       account's chats to its followers go as 130
 *   171/1               app sign-in through the account (GameOAuth): GameDesk, for the apps registered with it
 *   160, 55             discussions, their messages and the fetch of their bodies: DiscussionDesk
 *   114, 115            call signalling, passed on to the other user as 120, 121 (122 acks): CallDesk,
 *                       which also tells a user's buddies online of the user's login (115)
 *   64, 67              a new phone number linked to the account by its SMS code, or a Facebook
 *                       id; an account of a provider that signs in by name and password linked by
 *                       its password (64) and unlinked (67): AccountDesk
 *   12                  delete account (before log-in), for an account asked to verify through
 *                       Facebook that signs up anew instead: AccountDesk
 *   any other command from a session that has not logged in is answered with 32, type 64
 * Pushes to a user who is offline wait for the user's next login.
 */
package stubserver;

import AccountBinding.BoundAccount;
import Auth.Buddy.C2S.AddBuddyResult;
import Auth.Buddy.C2S.AddBuddyResultAck;
import Auth.Buddy.C2S.Chat2AckRemote;
import Auth.Buddy.C2S.ChatAckRemote;
import Auth.Buddy.C2S.DeleteBuddy;
import Auth.Buddy.C2S.RequestAddBuddy;
import Auth.Buddy.C2S.RequestBuddyOnlineList;
import Auth.Buddy.C2S.RequestBuddySignature;
import Auth.Buddy.C2S.RequestBuddySimpleInfoList;
import Auth.Buddy.C2S.RequestUserInfo;
import Auth.Buddy.C2S.RequestUserInfoList;
import Auth.Buddy.C2S.RequestUserInfoSingle;
import Auth.Buddy.Common.UserOnlineStatus;
import Auth.Buddy.S2C.BuddyDeleted;
import Auth.Buddy.S2C.BuddyOnline;
import Auth.Buddy.S2C.BuddyOnlineList;
import Auth.Buddy.S2C.BuddyRelationInfo;
import Auth.Buddy.S2C.BuddySimpleInfoList;
import Auth.Buddy.S2C.BuddySimpleInfoList$BuddySimpleInfo;
import Auth.Buddy.S2C.Chat2Ack;
import Auth.Buddy.S2C.ChatInfo2;
import Auth.Buddy.S2C.RemoteAddBuddyResult;
import Auth.Buddy.S2C.RemoteChat2Ack;
import Auth.Buddy.S2C.RemoteRequestAddBuddy;
import Auth.Buddy.S2C.RequestUserInfoError;
import Auth.Buddy.S2C.RequestUserInfoError$RequestUserInfoErrorType;
import Auth.Buddy.S2C.RequestUserInfoListResult;
import Auth.Buddy.S2C.RequestUserInfoResult;
import Auth.Buddy.S2C.UserInfo;
import Auth.Buddy.S2C.UserSignatureInfo;
import Auth.Buddy.S2C.UserSignatureList;
import Auth.Buddy.S2C.UserStatusInfo;
import Auth.C2S.ChangePassword;
import Auth.C2S.FillFinishReg;
import Auth.C2S.HelloInfo;
import Auth.C2S.OAuthLogin;
import Auth.C2S.OAuthRawInfo;
import Auth.S2C.ChangePasswordResult;
import Auth.S2C.ErrorInfo;
import Auth.S2C.HelloInfoResult;
import Auth.S2C.LoginUserInfo;
import Auth.S2C.LoginUserInfo$LastLoginInfo;
import Auth.S2C.NeedFinishReg;
import Auth.S2C.RequestAckInfo;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.veltenex.log.BytesFormatter;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public final class ChatServer {

	public static final int CMD_HELLO = 1;
	public static final int CMD_LOGIN_OK = 2;
	public static final int CMD_LOGIN = 4;
	public static final int CMD_NEED_FINISH_REG = 4;
	public static final int CMD_FINISH_REG = 5;
	public static final int CMD_PASSWORD_RESULT = 7;
	public static final int CMD_CHANGE_PASSWORD = 9;
	public static final int CMD_ACK = 10;
	public static final int CMD_ERROR = 32;
	public static final int CMD_NON_BUDDY_CHAT = 48;
	public static final int CMD_BUDDY_ONLINE_LIST = 99;
	public static final int CMD_BUDDY_LIST = 100;
	public static final int CMD_ADD_BUDDY = 101;
	public static final int CMD_BUDDY_LIST_RESULT = 101;
	public static final int CMD_ADD_BUDDY_RESULT = 102;
	public static final int CMD_DELETE_BUDDY = 103;
	public static final int CMD_PUSH_ADD_BUDDY_RESULT = 103;
	public static final int CMD_PUSH_BUDDY_DELETED = 104;
	public static final int CMD_SIGNATURES = 106;
	public static final int CMD_SIGNATURES_RESULT = 107;
	public static final int CMD_BUDDY_ONLINE_LIST_RESULT = 108;
	public static final int CMD_USER_INFO = 109;
	public static final int CMD_USER_INFO_RESULT = 112;
	public static final int CMD_USER_INFO_ERROR = 113;
	public static final int CMD_PUSH_ADD_BUDDY = 114;
	public static final int CMD_CHAT_ACK_REMOTE = 119;
	public static final int CMD_USER_INFO_LIST = 122;
	public static final int CMD_CHAT = 129;
	public static final int CMD_PUSH_CHAT = 130;
	public static final int CMD_CHAT_ACK = 131;
	public static final int CMD_PUSH_CHAT_ACK = 132;
	public static final int CMD_USER_INFO_LIST_RESULT = 138;
	public static final int CMD_ADD_BUDDY_RESULT_ACK = 140;
	public static final int CMD_PING = 254;

	/** ErrorInfo types the client acts on */
	public static final int ERROR_NO_ACCOUNT = 1;
	public static final int ERROR_WRONG_PASSWORD = 3;
	public static final int ERROR_WRONG_CODE = 9;
	/** no code and no password: a code is issued (read with smsCode, as no SMS goes out), type it */
	public static final int ERROR_CODE_SENT = 10;
	public static final int ERROR_NOT_LOGGED_IN = 64;

	/** RequestAckInfo error code the client reads as a refused add-buddy request */
	public static final int ACK_FAILED = 118;

	/** AddBuddyResult actions: 2 acks a received request, 3 accepts it */
	public static final int ACTION_RECEIVED = 2;
	public static final int ACTION_ACCEPT = 3;

	/** Chat2Ack option the client reads as a failed send */
	public static final int CHAT_FAILED = 1;

	/**
	 * The password a signed-in app keeps for its next logins (AuthSender.saveLoginUserInfo),
	 * hashed as the app hashes any password it sends.
	 */
	static final byte[] SIGNED_IN = BytesFormatter.hashBytes(BytesFormatter.hash("000000").getBytes()).getBytes();

	private final Random random = new Random();

	private static final Wire WIRE = new Wire();

	static final class User {
		final int id;
		final String account;
		String nickname = "";
		Integer gender = 0;
		Long avatar = 0L;
		Integer birthday = 0;
		/** true once registration is finished (command 5) */
		boolean registered;
		/** raised whenever the profile changes */
		int version = 1;
		/** the unique id the user chose (111), or null while it is the user id */
		String uniqueId;
		/** the hashed password the client sent with 9, or null until one is set */
		byte[] password;
		/** device ids that logged in to this account */
		final Set<String> devices = new HashSet<String>();
		/** device signatures that logged in to this account */
		final Set<String> signatures = new HashSet<String>();
		final Set<Integer> buddies = new LinkedHashSet<Integer>();
		/** add-buddy requests to this user by requester, until accepted or dropped */
		final Map<Integer, RemoteRequestAddBuddy> requests = new LinkedHashMap<Integer, RemoteRequestAddBuddy>();
		/** requesters whose request this user's client has acked as received */
		final Set<Integer> requestsReceived = new HashSet<Integer>();
		/** add-buddy results for this user by message id, until acked with 140 */
		final Map<Long, RemoteAddBuddyResult> results = new LinkedHashMap<Long, RemoteAddBuddyResult>();
		/** chats for this user by "fromId:msgId", until acked with 119 */
		final Map<String, Push> chats = new LinkedHashMap<String, Push>();
		/** other pushes waiting for the next login */
		final List<Push> queued = new ArrayList<Push>();
		Integer lastLoginIp;
		Integer lastLoginTime;

		User(int id, String account) {
			this.id = id;
			this.account = account;
		}

		/** The unique id the user is known by: the chosen one, else the user id. */
		String uniqueId() {
			return uniqueId != null ? uniqueId : String.valueOf(id);
		}
	}

	static final class Push {
		final int command;
		final Message body;

		Push(int command, Message body) {
			this.command = command;
			this.body = body;
		}
	}

	final class Session implements Runnable {
		final Socket socket;
		final OutputStream out;
		/** the account this session logged in to, or is finishing the registration of */
		User user;
		boolean loggedIn;
		String token;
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
					try {
						handle(this, command, body);
					} catch (RuntimeException e) {
						log("command " + command + " failed: " + e);
					}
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
			write(body, command);
		}

		/** A routed command (the areas' desks): [length][command][sub-command][Wire body]. */
		synchronized void send(int command, int sub, Message body) {
			write(body, command, sub);
		}

		private void write(Message body, int... head) {
			byte[] data = body == null ? new byte[0] : body.toByteArray();
			ByteArrayOutputStream packet = new ByteArrayOutputStream(data.length + head.length + 4);
			int length = data.length + head.length;
			packet.write(length);
			packet.write(length >>> 8);
			packet.write(length >>> 16);
			packet.write(length >>> 24);
			for (int b : head) {
				packet.write(b);
			}
			packet.write(data, 0, data.length);
			try {
				out.write(packet.toByteArray());
				out.flush();
			} catch (IOException e) {
				log("send " + Arrays.toString(head) + " failed: " + e.getMessage());
			}
		}
	}

	/** the game centre's commands (171), in GameDesk */
	public final GameDesk games = new GameDesk();
	private ServerSocket serverSocket;
	/** the clubs and their command 162 (ClubDesk) */
	public final ClubDesk clubs = new ClubDesk();
	private final Map<String, User> usersByAccount = new HashMap<String, User>();
	private final Map<Integer, User> usersById = new HashMap<Integer, User>();
	private final Map<Integer, Session> online = new HashMap<Integer, Session>();
	/** the phone numbers users link to their accounts (64) */
	public final AccountDesk accounts = new AccountDesk(this, usersByAccount);
	/** phone contacts and Facebook friends uploaded and which of them are users */
	public final ContactDesk contacts = new ContactDesk(this, usersByAccount, accounts, online);
	/** the short videos, likes and follows, over HTTP (VideoDesk) */
	public final VideoDesk videos = new VideoDesk(this, online, usersById);
	private final Set<Session> sessions = new HashSet<Session>();
	/** the discussions (group chats) and their messages (160, 55) */
	public final DiscussionDesk discussions = new DiscussionDesk(this, online);
	/** the calls' signalling (114, 115) */
	public final CallDesk calls = new CallDesk(this, online);
	/** the SMS codes issued, by account; no SMS goes out */
	private final Map<String, String> smsCodes = new HashMap<String, String>();
	/** the bars (command 163) */
	public final BarDesk bars = new BarDesk();
	/** the users' settings, signatures and feedback (commands 7, 111, 146) */
	public final SettingsDesk settings = new SettingsDesk(this);
	/** the users' per-buddy chat settings (command 14) */
	public final ChatDesk chatSettings = new ChatDesk();
	/** blacklists (69, 70, 71) */
	public final BlacklistDesk blacklists = new BlacklistDesk();
	/** my likes, and the public accounts (services) and who follows them (50, 134) */
	public final MyListsDesk myLists = new MyListsDesk(usersById);
	private int nextUserId = 10001;
	/** look-around and buzz */
	private final BuzzDesk buzzDesk = new BuzzDesk();
	private long nextMsgId = 1;

	public ChatServer() {
	}

	/**
	 * Listens on 127.0.0.1 at port (0 picks a free one) and accepts clients on a daemon thread
	 * until stop. Returns the port it listens on.
	 */
	public synchronized int start(int port) throws IOException {
		if (serverSocket != null) {
			throw new IllegalStateException("already started on " + serverSocket.getLocalPort());
		}
		final ServerSocket listener = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		serverSocket = listener;
		Thread acceptor = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!listener.isClosed()) {
					try {
						Socket socket = listener.accept();
						Session session = new Session(socket);
						synchronized (ChatServer.this) {
							sessions.add(session);
						}
						Thread thread = new Thread(session, "stub-session");
						thread.setDaemon(true);
						thread.start();
					} catch (IOException e) {
						if (!listener.isClosed()) {
							log("accept failed: " + e.getMessage());
						}
					}
				}
			}
		}, "stub-accept");
		acceptor.setDaemon(true);
		acceptor.start();
		return listener.getLocalPort();
	}

	/** The code the SMS to this account carries: the one issued, or a new one, as a sign-up asking for it issues. */
	public synchronized String smsCode(String account) {
		String code = smsCodes.get(account);
		if (code == null) {
			code = String.format("%06d", random.nextInt(1000000));
			smsCodes.put(account, code);
		}
		return code;
	}

	/** The buzz items the user posted, oldest first. */
	public List<com.sellevel.dailylife.DailyItem> buzzPostedBy(int userId) {
		return buzzDesk.postedBy(userId);
	}

	/** Whether the user has a reported position (look-around finds him). */
	public boolean located(int userId) {
		return buzzDesk.located(userId);
	}

	public synchronized int getPort() {
		return serverSocket == null ? -1 : serverSocket.getLocalPort();
	}

	/** Stops listening and closes every session; the users and their messages are kept. */
	public void stop() {
		List<Session> open;
		synchronized (this) {
			if (serverSocket != null) {
				closeQuietly(serverSocket);
				serverSocket = null;
			}
			open = new ArrayList<Session>(sessions);
		}
		for (Session session : open) {
			closeQuietly(session.socket);
		}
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
				hello(session, WIRE.parseFrom(body, HelloInfo.class));
				return;
			case AccountDesk.CMD_DELETE_ACCOUNT:
				accounts.delete(session, body);
				return;
			case CMD_FINISH_REG:
				if (session.user != null) {
					finishRegistration(session, WIRE.parseFrom(body, FillFinishReg.class));
					return;
				}
				break;
			default:
				break;
		}
		if (!session.loggedIn) {
			session.send(CMD_ERROR, new ErrorInfo(ERROR_NOT_LOGGED_IN, "not logged in", null, null));
			return;
		}
		switch (command) {
			case CMD_CHANGE_PASSWORD:
				changePassword(session, WIRE.parseFrom(body, ChangePassword.class));
				return;
			case CMD_USER_INFO:
				userInfo(session, WIRE.parseFrom(body, RequestUserInfo.class));
				return;
			case CMD_USER_INFO_LIST:
				userInfoList(session, WIRE.parseFrom(body, RequestUserInfoList.class));
				return;
			case CMD_SIGNATURES:
				signatures(session, WIRE.parseFrom(body, RequestBuddySignature.class));
				return;
			case CMD_BUDDY_LIST:
				buddyList(session, WIRE.parseFrom(body, RequestBuddySimpleInfoList.class));
				return;
			case CMD_BUDDY_ONLINE_LIST:
				WIRE.parseFrom(body, RequestBuddyOnlineList.class);
				buddyOnlineList(session);
				return;
			case CMD_ADD_BUDDY:
				addBuddy(session, WIRE.parseFrom(body, RequestAddBuddy.class));
				return;
			case CMD_ADD_BUDDY_RESULT:
				addBuddyResult(session, WIRE.parseFrom(body, AddBuddyResult.class));
				return;
			case CMD_ADD_BUDDY_RESULT_ACK:
				addBuddyResultAck(session, WIRE.parseFrom(body, AddBuddyResultAck.class));
				return;
			case CMD_DELETE_BUDDY:
				deleteBuddy(session, WIRE.parseFrom(body, DeleteBuddy.class));
				return;
			case CMD_CHAT:
				chat(session, WIRE.parseFrom(body, Auth.Buddy.C2S.ChatInfo2.class));
				return;
			case CMD_CHAT_ACK_REMOTE:
				chatAck(session, WIRE.parseFrom(body, ChatAckRemote.class));
				return;
			case ClubDesk.CMD_CLUB:
				clubs.handle(session, body);
				return;
			case ClubDesk.CMD_REPORT:
				clubs.report(session, body);
				return;
			case BuzzDesk.CMD_FEATURE_ACTION:
				buzzDesk.featureAction(session, body);
				return;
			case BuzzDesk.CMD_BUZZ:
				buzzDesk.buzz(session, body);
				return;
			case GameDesk.CMD_GAME:
				games.handle(session, body);
				return;
			case BarDesk.CMD_BARS:
				bars.handle(session, body);
				return;
			case BlacklistDesk.CMD_BAN:
			case BlacklistDesk.CMD_UNBAN:
			case BlacklistDesk.CMD_BLACKLIST:
				blacklists.handle(session, command, body);
				return;
			case ContactDesk.CMD_CONTACT_UPDATE:
			case ContactDesk.CMD_CONTACT_LIST:
				contacts.handle(session, command, body);
				return;
			case SettingsDesk.CMD_CHANGE_NOTIFICATION:
			case SettingsDesk.CMD_CHANGE_USER_INFO:
			case SettingsDesk.CMD_FEEDBACK:
			case SettingsDesk.CMD_LAST_SEEN:
			case SettingsDesk.CMD_BOUND_ACCOUNTS:
			case SettingsDesk.CMD_NOTIFICATION_INFO:
			case SettingsDesk.CMD_PLUGIN_NOTIFICATION:
				settings.handle(session, command, body);
				return;
			case ChatDesk.CMD_CHAT_NOTIFICATION:
				chatSettings.handle(session, body);
				return;
			case MyListsDesk.CMD_MY_LIKES:
			case MyListsDesk.CMD_MY_SERVICES:
			case MyListsDesk.CMD_ADD_SERVICE:
				myLists.handle(session, command, body);
				return;
			case DiscussionDesk.CMD_DISCUSSION:
				discussions.handle(session, body);
				return;
			case AccountDesk.CMD_BIND:
				accounts.handle(session, body);
				return;
			case AccountDesk.CMD_UNBIND:
				accounts.unbind(session, body);
				return;
			case DiscussionDesk.CMD_REQUEST_MESSAGE:
				discussions.requestMessage(session, body);
				return;
			case CallDesk.CMD_P2P_REQUEST:
			case CallDesk.CMD_P2P_RESPONSE:
				calls.handle(session, command, body);
				return;
			default:
				log("command " + command + " not served");
		}
	}

	private void hello(Session session, HelloInfo hello) {
		session.clientType = hello.ClientType;
		session.version = hello.Version;
		if (session.token == null) {
			session.token = UUID.randomUUID().toString().replace("-", "");
		}
		session.send(CMD_HELLO, new HelloInfoResult(session.token));
	}

	private void login(Session session, OAuthLogin login) throws IOException {
		if (login.OAuthInfo == null) {
			session.send(CMD_ERROR, new ErrorInfo(ERROR_NO_ACCOUNT, "no account", null, null));
			return;
		}
		OAuthRawInfo raw = WIRE.parseFrom(login.OAuthInfo.toByteArray(), OAuthRawInfo.class);
		String code = raw.Content == null ? null : raw.Content.utf8();
		byte[] password = login.Password == null ? null : login.Password.toByteArray();
		String device = login.DeviceId == null ? null : login.DeviceId.utf8();
		String signature = login.DeviceSignature == null ? null : login.DeviceSignature.utf8();
		User user;
		int error = 0;
		ErrorInfo verify = null;
		synchronized (this) {
			user = raw.Account == null ? null : usersByAccount.get(raw.Account);
			if (AccountDesk.FACEBOOK.equals(raw.Provider)) {
				user = accounts.facebookUser(raw.Account, code);
				error = user == null ? ERROR_NO_ACCOUNT : 0;
			} else if (user == null) {
				if (code == null) {
					error = password == null ? ERROR_CODE_SENT : ERROR_NO_ACCOUNT;
				} else if (!code.equals(smsCodes.get(raw.Account))) {
					error = ERROR_WRONG_CODE;
				} else {
					user = new User(nextUserId++, raw.Account);
					usersByAccount.put(user.account, user);
					usersById.put(user.id, user);
				}
			} else if (code != null) {
				if (!code.equals(smsCodes.get(raw.Account))) {
					error = ERROR_WRONG_CODE;
				} else if (!(device != null && user.devices.contains(device))) {
					verify = accounts.verify(user);
				}
			} else if (!(password != null && user.password != null && Arrays.equals(user.password, password))
					&& !(device != null && user.devices.contains(device))
					&& !(Arrays.equals(SIGNED_IN, password) && user.signatures.contains(signature))) {
				error = password == null ? ERROR_CODE_SENT : ERROR_WRONG_PASSWORD;
			}
			if (error == ERROR_CODE_SENT) {
				smsCode(raw.Account);
			}
			if (verify != null) {
				error = verify.Type;
			}
			if (error != 0) {
				user = null;
			} else {
				if (device != null) {
					user.devices.add(device);
				}
				if (signature != null) {
					user.signatures.add(signature);
				}
				session.user = user;
			}
		}
		if (user == null) {
			session.send(CMD_ERROR, verify != null ? verify : new ErrorInfo(error, error == ERROR_CODE_SENT ? null : "login refused", null, null));
			return;
		}
		if (!user.registered) {
			log("login " + user.account + " as " + user.id + ": registration to finish");
			session.send(CMD_NEED_FINISH_REG, new NeedFinishReg(user.id));
			return;
		}
		completeLogin(session, user);
	}

	private void finishRegistration(Session session, FillFinishReg reg) {
		User user = session.user;
		synchronized (this) {
			if (reg.NickName != null) {
				user.nickname = reg.NickName;
			}
			if (reg.Gender != null) {
				user.gender = reg.Gender;
			}
			if (reg.AvatarId != null) {
				user.avatar = reg.AvatarId;
			}
			if (reg.Birthday != null) {
				user.birthday = reg.Birthday;
			}
			user.registered = true;
			user.version++;
		}
		completeLogin(session, user);
	}

	/** Answers 2 with the user's info, then sends whatever waits for the user. */
	private void completeLogin(Session session, User user) {
		List<Push> pending = new ArrayList<Push>();
		LoginUserInfo reply;
		synchronized (this) {
			Session old = online.put(user.id, session);
			if (old != null && old != session) {
				old.loggedIn = false;
				closeQuietly(old.socket);
			}
			session.loggedIn = true;
			int now = now();
			LoginUserInfo$LastLoginInfo last = user.lastLoginTime == null ? null
					: new LoginUserInfo$LastLoginInfo(user.lastLoginIp, user.lastLoginTime, null);
			reply = new LoginUserInfo(myInfo(user), last, now, "", 0);
			user.lastLoginTime = now;
			user.lastLoginIp = ipOf(session.socket);
			for (Map.Entry<Integer, RemoteRequestAddBuddy> request : user.requests.entrySet()) {
				if (!user.requestsReceived.contains(request.getKey())) {
					pending.add(new Push(CMD_PUSH_ADD_BUDDY, request.getValue()));
				}
			}
			for (RemoteAddBuddyResult result : user.results.values()) {
				pending.add(new Push(CMD_PUSH_ADD_BUDDY_RESULT, result));
			}
			pending.addAll(user.chats.values());
			pending.addAll(user.queued);
			user.queued.clear();
		}
		log("login " + user.account + " as " + user.id);
		session.send(CMD_LOGIN_OK, reply);
		for (Push push : pending) {
			session.send(push.command, push.body);
		}
		calls.loggedIn(session);
	}

	private void changePassword(Session session, ChangePassword change) {
		int error = 0;
		synchronized (this) {
			if (change.NewPassword == null || change.NewPassword.size() == 0) {
				error = ERROR_WRONG_PASSWORD;
			} else {
				session.user.password = change.NewPassword.toByteArray();
			}
		}
		session.send(CMD_PASSWORD_RESULT, new ChangePasswordResult(change.RequestId, error == 0 ? null : error));
	}

	private void userInfo(Session session, RequestUserInfo request) {
		RequestUserInfoResult result = null;
		synchronized (this) {
			User user = null;
			if (request.UserId != null) {
				user = usersById.get(request.UserId);
			} else if (request.UniqueId != null) {
				user = userByUniqueId(request.UniqueId);
			} else if (request.Name != null) {
				user = usersByAccount.get(request.Name);
			}
			if (user != null && user.registered) {
				result = userInfoResult(user, request.RequestId);
			}
		}
		if (result == null) {
			session.send(CMD_USER_INFO_ERROR, new RequestUserInfoError(request.RequestId,
					RequestUserInfoError$RequestUserInfoErrorType.NOT_EXISTS));
		} else {
			session.send(CMD_USER_INFO_RESULT, result);
		}
	}

	private void userInfoList(Session session, RequestUserInfoList request) {
		List<RequestUserInfoResult> infos = new ArrayList<RequestUserInfoResult>();
		synchronized (this) {
			if (request.Requests != null) {
				for (RequestUserInfoSingle single : request.Requests) {
					User user = usersById.get(single.UserId);
					if (user != null && user.registered) {
						infos.add(userInfoResult(user, null));
					}
				}
			}
		}
		session.send(CMD_USER_INFO_LIST_RESULT, new RequestUserInfoListResult(infos, request.RequestId, 0));
	}

	private void signatures(Session session, RequestBuddySignature request) {
		List<UserSignatureInfo> signs = new ArrayList<UserSignatureInfo>();
		synchronized (this) {
			for (Integer buddy : session.user.buddies) {
				signs.add(new UserSignatureInfo(buddy, okio.ByteString.EMPTY));
			}
		}
		session.send(CMD_SIGNATURES_RESULT, new UserSignatureList(signs, request.Version));
	}

	private void buddyList(Session session, RequestBuddySimpleInfoList request) {
		List<BuddySimpleInfoList$BuddySimpleInfo> buddies = new ArrayList<BuddySimpleInfoList$BuddySimpleInfo>();
		synchronized (this) {
			for (Integer id : session.user.buddies) {
				User buddy = usersById.get(id);
				buddies.add(new BuddySimpleInfoList$BuddySimpleInfo(id, new BuddyRelationInfo(0, 0, null, null),
						buddy.version));
			}
		}
		session.send(CMD_BUDDY_LIST_RESULT, new BuddySimpleInfoList(buddies, request.RequestId));
	}

	private void buddyOnlineList(Session session) {
		List<BuddyOnline> buddies = new ArrayList<BuddyOnline>();
		synchronized (this) {
			for (Integer id : session.user.buddies) {
				UserOnlineStatus status = online.containsKey(id) ? UserOnlineStatus.ONLINE : UserOnlineStatus.OFFLINE;
				buddies.add(new BuddyOnline(id, new UserStatusInfo(status, null)));
			}
		}
		session.send(CMD_BUDDY_ONLINE_LIST_RESULT, new BuddyOnlineList(buddies));
	}

	private void addBuddy(Session session, RequestAddBuddy request) {
		User from = session.user;
		Session target = null;
		RemoteRequestAddBuddy push = null;
		synchronized (this) {
			User to = request.UserId == null ? null : usersById.get(request.UserId);
			if (to != null && to != from && to.registered && !from.buddies.contains(to.id)) {
				push = new RemoteRequestAddBuddy(from.id, request.Message, from.nickname, request.Type,
						request.Info, request.SubType);
				to.requests.put(from.id, push);
				to.requestsReceived.remove(from.id);
				target = online.get(to.id);
			}
		}
		if (request.RequestId != null) {
			session.send(CMD_ACK, new RequestAckInfo(request.RequestId, push == null ? ACK_FAILED : 0, null));
		}
		if (target != null) {
			target.send(CMD_PUSH_ADD_BUDDY, push);
		}
	}

	private void addBuddyResult(Session session, AddBuddyResult result) {
		User me = session.user;
		int action = result.Action == null ? 0 : result.Action;
		boolean done = false;
		synchronized (this) {
			User requester = result.UserId == null ? null : usersById.get(result.UserId);
			RemoteRequestAddBuddy request = requester == null ? null : me.requests.get(requester.id);
			if (action == ACTION_RECEIVED) {
				if (request != null) {
					me.requestsReceived.add(requester.id);
				}
				done = request != null;
			} else if (action == ACTION_ACCEPT) {
				if (requester != null && requester != me && (request != null || me.buddies.contains(requester.id))) {
					me.requests.remove(requester.id);
					me.requestsReceived.remove(requester.id);
					me.buddies.add(requester.id);
					requester.buddies.add(me.id);
					Integer type = request != null ? request.Type : null;
					Integer subType = request != null ? request.SubType : result.SubType;
					int now = now();
					deliverResult(requester, new RemoteAddBuddyResult(me.id, ACTION_ACCEPT, type, nextMsgId++, now, subType));
					deliverResult(me, new RemoteAddBuddyResult(requester.id, ACTION_ACCEPT, type, nextMsgId++, now, subType));
					done = true;
				}
			} else if (request != null) {
				me.requests.remove(requester.id);
				me.requestsReceived.remove(requester.id);
				done = true;
			}
		}
		if (result.RequestId != null) {
			session.send(CMD_ACK, new RequestAckInfo(result.RequestId, done ? 0 : ACK_FAILED, null));
		}
	}

	/** Keeps the result until the user acks it with 140, and sends it now if the user is online. */
	private void deliverResult(User user, RemoteAddBuddyResult result) {
		user.results.put(result.MsgId, result);
		Session session = online.get(user.id);
		if (session != null) {
			session.send(CMD_PUSH_ADD_BUDDY_RESULT, result);
		}
	}

	private synchronized void addBuddyResultAck(Session session, AddBuddyResultAck ack) {
		if (ack.MsgId != null) {
			session.user.results.remove(ack.MsgId);
		}
	}

	private void deleteBuddy(Session session, DeleteBuddy request) {
		User me = session.user;
		synchronized (this) {
			if (request.UserId == null) {
				return;
			}
			for (Integer id : request.UserId) {
				User other = usersById.get(id);
				if (other == null || !me.buddies.remove(id)) {
					continue;
				}
				other.buddies.remove(me.id);
				deliver(other, CMD_PUSH_BUDDY_DELETED, new BuddyDeleted(Collections.singletonList(me.id)));
				deliver(me, CMD_PUSH_BUDDY_DELETED, new BuddyDeleted(Collections.singletonList(id)));
			}
		}
	}

	private void chat(Session session, Auth.Buddy.C2S.ChatInfo2 chat) {
		User from = session.user;
		boolean sent = false;
		synchronized (this) {
			User to = chat.UserId == null ? null : usersById.get(chat.UserId);
			if (to != null && to != from && chat.MsgId != null) {
				int command = from.buddies.contains(to.id) || myLists.follows(to.id, from.id) ? CMD_PUSH_CHAT : CMD_NON_BUDDY_CHAT;
				ChatInfo2 push = new ChatInfo2(from.id, chat.MetaTag, chat.Message, now(), chat.MsgId, null,
						chat.type, chat.Options, chat.SubMetaTag, null);
				to.chats.put(from.id + ":" + chat.MsgId, new Push(command, push));
				Session target = online.get(to.id);
				if (target != null) {
					target.send(command, push);
				}
				sent = true;
			}
		}
		session.send(CMD_CHAT_ACK, new Chat2Ack(chat.MsgId, sent ? 0 : CHAT_FAILED));
	}

	private void chatAck(Session session, ChatAckRemote ack) {
		User me = session.user;
		boolean first = ack.IsSecondAck == null || !ack.IsSecondAck;
		synchronized (this) {
			if (ack.MsgPairs == null) {
				return;
			}
			for (Chat2AckRemote pair : ack.MsgPairs) {
				boolean held = me.chats.remove(pair.UserId + ":" + pair.MsgId) != null;
				User sender = usersById.get(pair.UserId);
				if (held && first && sender != null) {
					deliver(sender, CMD_PUSH_CHAT_ACK, new RemoteChat2Ack(me.id, pair.MsgId));
				}
			}
		}
	}

	/** Sends a push now if the user is online, or keeps it for the next login. */
	private void deliver(User user, int command, Message body) {
		Session session = online.get(user.id);
		if (session != null) {
			session.send(command, body);
		} else {
			user.queued.add(new Push(command, body));
		}
	}

	private static TOKEN.S.UserInfo myInfo(User user) {
		return new TOKEN.S.UserInfo.Builder()
				.Birthday(user.birthday)
				.ClientType(2)
				.Gender(user.gender)
				.Icon(user.avatar)
				.Exp(0)
				.Name(user.account)
				.NickName(user.nickname)
				.Status(0)
				.UserId(user.id)
				.UserType(0)
				.HasPassword(user.password != null)
				.DisableLookAround(false)
				.build();
	}

	/** The user known by the unique id, or null; the caller holds this server's lock. */
	User userByUniqueId(String uniqueId) {
		for (User candidate : usersById.values()) {
			if (uniqueId.equals(candidate.uniqueId())) {
				return candidate;
			}
		}
		return null;
	}

	private RequestUserInfoResult userInfoResult(User user, Integer requestId) {
		UserInfo info = new UserInfo(user.nickname, user.avatar, 0, user.version, user.gender, user.birthday,
				myLists.isService(user.id) ? MyListsDesk.TYPE_SERVICE : 0,
				0L, null, 0, null);
		return new RequestUserInfoResult(user.id, okio.ByteString.EMPTY, info, requestId, user.uniqueId(),
				Collections.<BoundAccount>emptyList(), null);
	}

	private static int now() {
		return (int) (System.currentTimeMillis() / 1000L);
	}

	private static Integer ipOf(Socket socket) {
		InetAddress address = socket.getInetAddress();
		if (!(address instanceof Inet4Address)) {
			return null;
		}
		byte[] b = address.getAddress();
		return (b[0] & 0xff) << 24 | (b[1] & 0xff) << 16 | (b[2] & 0xff) << 8 | (b[3] & 0xff);
	}

	synchronized void closeSession(Session session) {
		sessions.remove(session);
		if (session.user != null && online.get(session.user.id) == session) {
			online.remove(session.user.id);
		}
		closeQuietly(session.socket);
	}

	private static void closeQuietly(java.io.Closeable closeable) {
		try {
			closeable.close();
		} catch (IOException ignored) {
		}
	}

	static void log(String message) {
		System.out.println("[stubserver] " + message);
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 9000;
		ChatServer server = new ChatServer();
		log("listening on 127.0.0.1:" + server.start(port));
		Thread.currentThread().join();
	}
}
