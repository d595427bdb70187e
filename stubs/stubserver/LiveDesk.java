/*
 * Stand-in for the maker's live-show ("talktalk") auth service, the HTTPS service the hive tab
 * and the live-show lobby read their channel lists from, which can't be had: a small local HTTPS
 * server keeping the live channels added to it with addChannel (taken away with removeChannel),
 * answering from them. Its key and certificate (for 127.0.0.1) are made at the first start in a process with the JDK's
 * keytool into keyStore(); a test lets the app trust it as a phone trusts an installed CA.
 * Beside it, the lobby (startLobby): the live-show plugin's socket, packets framed as the chat
 * server's ([u32 little-endian length][u8 command][Wire body]).
 *
 *   lobby 9 ZalsabexLoginInfo: 9 ZalsabexLoginResponse. A Code the chat server's game sign-in
 *       issued for the live-show app (GameDesk.userOfToken), or a SessionKey this desk issued,
 *       signs that user in: error 0, a new session key, the user's id, account and nickname.
 *       Anything else: error 1 (the app then asks for a new sign-in code).
 *   The same socket is the room socket of the channels (singerendpoint names it):
 *   room 1 JoinChannel: the user of the TalkTalkToken a sign-in issued joins the kept channel, in
 *       its sub-channel 1: 5 ChannelAllInfo (sub-channel 1, chat unrestricted), 3 JoinChannelResult
 *       (sub-channel 1), 4 ChannelUserList (the users in the channel, the joiner last); the
 *       others in the channel get 2 UserJoinChannel. An unknown token or channel: not answered.
 *       The joiner is then told the channel's mic queue, 66 MicQueueInfo (sub-channel 1, the
 *       channel's DJ on the mic), and the VIPships of the users in the channel (255 sub-command 7
 *       UpdateVIP Add, one list per VIP, addVip), if any.
 *   room 16 PublicChat: 48 RecvPublicChat (its content, the sender's id) to each user in the
 *       sender's channel. A user leaves the channel when his socket closes.
 *   room 193 SendGift: a gift of the catalog (addGift) paid in silver (setSilver): its cost times
 *       the quantity is taken from the sender's silver and 193 SendGiftResponse (sender, receiver,
 *       gift, quantity, channel, sub-channel 1) goes to each user in the channel; to the sender
 *       alone 193 with ErrorCode 2 (not enough silver coins) when his silver is short, 4 when the
 *       receiver is not in the channel. A gift not in the catalog: not answered.
 *   Other lobby commands are logged, not answered.
 *
 *   GET /pub/channellist?region=&max=&cursor=&type=&clienttype=&version=
 *   GET /auth/channellist?skey=&...   (same, for a signed-in session)
 *       {"code":0,"total":n,"channels":[{cid, scid, uid, name, title, ccu, icon}, ...]}: the
 *       channels kept, most viewers first, at most max of them
 *   GET /auth/singerendpoint?singerid=&skey=: where the DJ's show is watched, {"code":0,
 *       "channel_id", "tcp_ip", "tcp_port" (the lobby socket), "subchannels":[{subchannel_id,
 *       title, singer, singer_name, tencent_data}]}; tencent_data, for a show the DJ app
 *       broadcasts, names the stream it publishes ({"beelive_url"} as JSON text); channel_id 0
 *       when the DJ is not live
 *   GET /pub/fullgiftlist?region=&version=: {"code":0,"version":n,"gifts":[{gift_id, gift_name,
 *       exp_gain, silver_cost, user_gold_gain}, ...]}, the gift catalog (addGift), its version the
 *       number of gifts kept
 *   GET /auth/mygiftpackage?skey=&version=: {"code":0,"version":0,"gifts":[]} (no gift packages kept)
 *   GET /auth/mycurrency?flags=&skey= (session key, user token or room token): {"code":0,"gold":0,"silver":n,"exp":0}, the user's silver
 *       (setSilver)
 *   GET /v1/products?token=&user_id=&...  (the pay server): {"groups":[{"products":[{item_id,
 *       price, amount, bonus}, ...]}]}, the offers kept (addOffer), for a token the lobby issued;
 *       {"error":1} otherwise
 *   GET /auth/recommendationlist?max=&skey=: {"code":0,"top_users":[{"singer":{uid, name, icon},
 *       "follow_num", "followed"}, ...]}: the DJs of the channels kept, at most max of them, each
 *       with its followers and whether this user follows it
 *   GET /auth/follow?uids=[a, b]&action=follow|unfollow&skey=: the user follows (unfollows) those
 *       DJs, kept; {"code":0}
 *   An /auth/ request without a session key the lobby issued: {"code":1}.
 * Beside them, the ranking server (startRanking, plain HTTP), running the overall DJ ranking only:
 *   GET /event-status?region=: {"status":{"dj_overall":true,"league_daily":false,"spender_daily":false}}
 *   GET /djrank/leagues?region=: {"leagues":[]}
 *   GET /djrank/overall?topn=&region=: {"title":"Top DJs","unit":"XP","ranks":[{rank, uid, nickname,
 *       icon, score, djonline}, ...]}: the DJs given experience (addExperience), most first, at most
 *       topn of them, each online when a channel of his is kept
 *   GET /spendrank/daily, /djrank/daily: {"ranks":[]} (no spending or leagues kept)
 *   Anything else: 404.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LiveDesk {

	public static final String PASSWORD = "livedesk";

	/** One live channel: a DJ's show. */
	public static final class Channel {
		final int cid;
		final int uid;
		final String name;
		final String title;
		int ccu;
		/** where the DJ app publishes the show (its RTMP url), null for a show from a PC */
		final String streamUrl;

		public Channel(int cid, int uid, String name, String title, int ccu) {
			this(cid, uid, name, title, ccu, null);
		}

		/** A show broadcast from the DJ app, which publishes it at streamUrl. */
		public Channel(int cid, int uid, String name, String title, int ccu, String streamUrl) {
			this.cid = cid;
			this.uid = uid;
			this.name = name;
			this.title = title;
			this.ccu = ccu;
			this.streamUrl = streamUrl;
		}
	}

	/** the live-show app's id at the chat server's game sign-in */
	public static final long APP_ID = 10050;
	public static final int CMD_LOGIN = 9;
	private static final com.squareup.wire.Wire WIRE = new com.squareup.wire.Wire();

	private final ChatServer chat;
	/** the users signed in to the live-show service, by session key */
	private final Map<String, ChatServer.User> sessionKeys = new HashMap<String, ChatServer.User>();
	private java.net.ServerSocket lobby;
	private final List<java.net.Socket> lobbySockets = new ArrayList<java.net.Socket>();
	/** the users signed in to the channels' rooms, by the TalkTalkToken their sign-in issued */
	private final Map<String, ChatServer.User> roomTokens = new HashMap<String, ChatServer.User>();
	/** the users in each channel, by channel id, each with its room socket's stream */
	private final Map<Integer, Map<ChatServer.User, OutputStream>> viewers = new HashMap<Integer, Map<ChatServer.User, OutputStream>>();

	/** A desk whose users sign in through the chat server's game sign-in (which lets the app in). */
	public LiveDesk(ChatServer chat) {
		this.chat = chat;
		chat.games.registerApp(APP_ID, null);
	}

	/** the silver top-up offers: item id, price, silver, bonus silver */
	private final List<String[]> offers = new ArrayList<String[]>();
	/** each user's silver, by user id */
	private final Map<Integer, Long> silver = new HashMap<Integer, Long>();

	public synchronized void addOffer(String itemId, String price, int amount, int bonus) {
		offers.add(new String[] {itemId, price, String.valueOf(amount), String.valueOf(bonus)});
	}

	public synchronized void setSilver(int userId, long amount) {
		silver.put(userId, amount);
	}

	/** the user's silver */
	public synchronized long silver(int userId) {
		Long amount = silver.get(userId);
		return amount == null ? 0 : amount;
	}

	/** the gift catalog: name and silver cost, by gift id */
	private final Map<Integer, Object[]> gifts = new LinkedHashMap<Integer, Object[]>();

	public synchronized void addGift(int giftId, String name, int silverCost) {
		gifts.put(giftId, new Object[] {name, silverCost});
	}

	/** the DJs each user is a VIP of, by user id */
	private final Map<Integer, List<Integer>> vipships = new HashMap<Integer, List<Integer>>();

	/** The user is a VIP of the DJ, from a day ago for thirty days. */
	public synchronized void addVip(int userId, int djId) {
		if (!vipships.containsKey(userId)) {
			vipships.put(userId, new ArrayList<Integer>());
		}
		vipships.get(userId).add(djId);
	}

	private final Map<Integer, Channel> channels = new LinkedHashMap<Integer, Channel>();
	/** the DJs each user follows, by user id */
	private final Map<Integer, java.util.Set<Integer>> follows = new HashMap<Integer, java.util.Set<Integer>>();
	private final List<String> requests = new ArrayList<String>();
	private HttpsServer server;
	/** both servers' handler */
	private final HttpHandler answering = new HttpHandler() {
		@Override
		public void handle(HttpExchange exchange) throws IOException {
			answer(exchange);
		}
	};
	private com.sun.net.httpserver.HttpServer ranking;
	/** each ranked DJ's name and experience, by user id */
	private final Map<Integer, Object[]> experience = new LinkedHashMap<Integer, Object[]>();
	/**
	 * made once per process, so a client that trusted it once keeps trusting later desks (kept in a
	 * system property too: a test run in a second Robolectric sandbox loads this class anew)
	 */
	private static File keyStore = System.getProperty("livedesk.keyStore") == null ? null : new File(System.getProperty("livedesk.keyStore"));

	/** Listens on 127.0.0.1 at port with a new key for 127.0.0.1; returns the port. */
	public synchronized int start(int port) throws IOException {
		try {
			if (keyStore == null) {
				makeKeyStore();
			}
			KeyStore keys = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(keyStore)) {
				keys.load(in, PASSWORD.toCharArray());
			}
			KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			factory.init(keys, PASSWORD.toCharArray());
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(factory.getKeyManagers(), null, null);
			server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
			server.setHttpsConfigurator(new HttpsConfigurator(context));
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		}
		server.createContext("/", answering);
		server.start();
		return server.getAddress().getPort();
	}

	public synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
		if (ranking != null) {
			ranking.stop(0);
			ranking = null;
		}
		try {
			if (lobby != null) {
				lobby.close();
				lobby = null;
			}
			for (java.net.Socket socket : lobbySockets) {
				socket.close();
			}
		} catch (IOException e) {
			ChatServer.log("lobby close: " + e.getMessage());
		}
		lobbySockets.clear();
	}

	/** The ranking server listens on 127.0.0.1 at port (plain HTTP); returns the port. */
	public synchronized int startRanking(int port) throws IOException {
		ranking = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		ranking.createContext("/", answering);
		ranking.start();
		return ranking.getAddress().getPort();
	}

	/** A DJ of the overall ranking with his experience. */
	public synchronized void addExperience(int uid, String name, long xp) {
		experience.put(uid, new Object[] {name, xp});
	}

	/** The lobby listens on 127.0.0.1 at port; returns the port. */
	public synchronized int startLobby(int port) throws IOException {
		lobby = new java.net.ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		final java.net.ServerSocket listening = lobby;
		Thread accept = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!listening.isClosed()) {
					try {
						final java.net.Socket socket = listening.accept();
						synchronized (LiveDesk.this) {
							lobbySockets.add(socket);
						}
						Thread session = new Thread(new Runnable() {
							@Override
							public void run() {
								serveLobby(socket);
							}
						}, "live-lobby-session");
						session.setDaemon(true);
						session.start();
					} catch (IOException e) {
						return;
					}
				}
			}
		}, "live-lobby");
		accept.setDaemon(true);
		accept.start();
		return lobby.getLocalPort();
	}

	private void serveLobby(java.net.Socket socket) {
		OutputStream out = null;
		try {
			java.io.DataInputStream in = new java.io.DataInputStream(socket.getInputStream());
			out = socket.getOutputStream();
			while (true) {
				int length = in.read() | in.read() << 8 | in.read() << 16 | in.read() << 24;
				if (length < 1) {
					return;
				}
				byte[] packet = new byte[length];
				in.readFully(packet);
				int command = packet[0] & 0xff;
				byte[] body = java.util.Arrays.copyOfRange(packet, 1, packet.length);
				if (command == CMD_LOGIN) {
					write(out, CMD_LOGIN, login(WIRE.parseFrom(body,
							com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginInfo.class)));
				} else if (command == 1) {
					join(out, WIRE.parseFrom(body, com.ixtefen.android.talktalk.protocol.JoinChannel.class));
				} else if (command == 16) {
					chat(out, WIRE.parseFrom(body, com.ixtefen.android.talktalk.protocol.PublicChat.class));
				} else if (command == 193) {
					gift(out, WIRE.parseFrom(body, com.ixtefen.android.talktalk.protocol.SendGift.class));
				} else {
					ChatServer.log("lobby command " + command + " not served");
				}
			}
		} catch (IOException e) {
			// the client went away
		} finally {
			synchronized (this) {
				for (Map<ChatServer.User, OutputStream> inChannel : viewers.values()) {
					inChannel.values().remove(out);
				}
			}
		}
	}

	/** The user of the token joins the channel; he and the others in it are told. */
	private synchronized void join(OutputStream out, com.ixtefen.android.talktalk.protocol.JoinChannel request) throws IOException {
		ChatServer.User user = roomTokens.get(request.Token);
		if (user == null || !channels.containsKey(request.ChannelId)) {
			ChatServer.log("room join of " + request.ChannelId + " not answered");
			return;
		}
		Map<ChatServer.User, OutputStream> inChannel = viewers.get(request.ChannelId);
		if (inChannel == null) {
			inChannel = new LinkedHashMap<ChatServer.User, OutputStream>();
			viewers.put(request.ChannelId, inChannel);
		}
		inChannel.remove(user);
		com.ixtefen.android.talktalk.protocol.ChannelUserInfo joiner = userInfo(user);
		for (OutputStream other : inChannel.values()) {
			write(other, 2, new com.ixtefen.android.talktalk.protocol.UserJoinChannel(joiner, request.ChannelId, 1));
		}
		inChannel.put(user, out);
		write(out, 5, new com.ixtefen.android.talktalk.protocol.ChannelAllInfo(Collections.singletonList(
				new com.ixtefen.android.talktalk.protocol.SubChannelInfo(1, new com.ixtefen.android.talktalk.protocol.SubChannelInfo.ControlInfo(
						new com.ixtefen.android.talktalk.protocol.ChannelTextControlInfo(0, 0, 0, 0))))));
		write(out, 3, new com.ixtefen.android.talktalk.protocol.JoinChannelResult(
				new com.ixtefen.android.talktalk.protocol.JoinSubChannelResult(1), null, null, null, null, null, null, null));
		List<com.ixtefen.android.talktalk.protocol.ChannelUserInfo> users = new ArrayList<com.ixtefen.android.talktalk.protocol.ChannelUserInfo>();
		for (ChatServer.User viewer : inChannel.keySet()) {
			users.add(userInfo(viewer));
		}
		write(out, 4, new com.ixtefen.android.talktalk.protocol.ChannelUserList(request.ChannelId, 1, users));
		write(out, 66, new com.ixtefen.android.talktalk.protocol.MicQueueInfo(1, Collections.singletonList(channels.get(request.ChannelId).uid)));
		List<com.ixtefen.android.talktalk.protocol.VIPshipList> vips = new ArrayList<com.ixtefen.android.talktalk.protocol.VIPshipList>();
		java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		utc.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
		okio.ByteString birth = okio.ByteString.encodeUtf8(utc.format(new java.util.Date(System.currentTimeMillis() - 86400000L)));
		okio.ByteString expiry = okio.ByteString.encodeUtf8(utc.format(new java.util.Date(System.currentTimeMillis() + 30 * 86400000L)));
		for (ChatServer.User viewer : inChannel.keySet()) {
			if (vipships.containsKey(viewer.id)) {
				List<com.ixtefen.android.talktalk.protocol.VIPshipInfo> ships = new ArrayList<com.ixtefen.android.talktalk.protocol.VIPshipInfo>();
				for (int dj : vipships.get(viewer.id)) {
					ships.add(new com.ixtefen.android.talktalk.protocol.VIPshipInfo(dj, 0, birth, expiry));
				}
				vips.add(new com.ixtefen.android.talktalk.protocol.VIPshipList(viewer.id, ships));
			}
		}
		if (!vips.isEmpty()) {
			byte[] update = new com.ixtefen.android.talktalk.protocol.UpdateVIP(com.ixtefen.android.talktalk.protocol.UpdateVIP.Command.Add, vips).toByteArray();
			byte[] routed = new byte[update.length + 2];
			routed[0] = 7;
			System.arraycopy(update, 0, routed, 2, update.length);
			write(out, 255, routed);
		}
	}

	/** A gift paid in silver goes to everyone in the sender's channel. */
	private synchronized void gift(OutputStream out, com.ixtefen.android.talktalk.protocol.SendGift request) throws IOException {
		for (Map.Entry<Integer, Map<ChatServer.User, OutputStream>> channel : viewers.entrySet()) {
			for (Map.Entry<ChatServer.User, OutputStream> sender : channel.getValue().entrySet()) {
				if (sender.getValue() == out) {
					int from = sender.getKey().id;
					Object[] gift = gifts.get(request.NewGiftId);
					if (gift == null) {
						ChatServer.log("gift " + request.NewGiftId + " not in the catalog, not served");
						return;
					}
					long cost = (long) (Integer) gift[1] * request.Quantity;
					boolean present = false;
					for (ChatServer.User viewer : channel.getValue().keySet()) {
						present |= viewer.id == request.ToUserId;
					}
					if (!present || silver(from) < cost) {
						write(out, 193, new com.ixtefen.android.talktalk.protocol.SendGiftResponse(present ? 2 : 4,
								from, request.ToUserId, request.NewGiftId, null, request.Quantity, channel.getKey(), 1, null, request.Timestamp, null));
						return;
					}
					silver.put(from, silver(from) - cost);
					for (OutputStream viewer : channel.getValue().values()) {
						write(viewer, 193, new com.ixtefen.android.talktalk.protocol.SendGiftResponse(null, from, request.ToUserId,
								request.NewGiftId, null, request.Quantity, channel.getKey(), 1, null, request.Timestamp, null));
					}
					return;
				}
			}
		}
		ChatServer.log("gift from outside a channel not served");
	}

	/** A chat line goes to everyone in the sender's channel. */
	private synchronized void chat(OutputStream out, com.ixtefen.android.talktalk.protocol.PublicChat request) throws IOException {
		for (Map<ChatServer.User, OutputStream> inChannel : viewers.values()) {
			for (Map.Entry<ChatServer.User, OutputStream> sender : inChannel.entrySet()) {
				if (sender.getValue() == out) {
					for (OutputStream viewer : inChannel.values()) {
						write(viewer, 48, new com.ixtefen.android.talktalk.protocol.RecvPublicChat(request.Content, sender.getKey().id));
					}
					return;
				}
			}
		}
		ChatServer.log("room chat from outside a channel not served");
	}

	private static com.ixtefen.android.talktalk.protocol.ChannelUserInfo userInfo(ChatServer.User user) {
		return new com.ixtefen.android.talktalk.protocol.ChannelUserInfo(null, user.account, user.nickname, user.id, 0, "", null, 0);
	}

	private synchronized com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse login(
			com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginInfo request) {
		ChatServer.User user = request.Code != null ? chat.games.userOfToken(request.Code) : sessionKeys.get(request.SessionKey);
		if (user == null) {
			return new com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse(null, null, 1, null, null, null, null, null, null);
		}
		String sessionKey = "s" + user.id + "-" + sessionKeys.size();
		sessionKeys.put(sessionKey, user);
		// the user token and the room token stand for the session too (the wallet, the gift
		// panel's balance and gift package are asked with them)
		sessionKeys.put("t" + sessionKey, user);
		sessionKeys.put("tt" + sessionKey, user);
		roomTokens.put("tt" + sessionKey, user);
		return new com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse(sessionKey, user.id, 0,
				"t" + sessionKey, user.account, user.nickname, null, null, "tt" + sessionKey);
	}

	private static void write(OutputStream out, int command, com.squareup.wire.Message body) throws IOException {
		write(out, command, body.toByteArray());
	}

	private static synchronized void write(OutputStream out, int command, byte[] data) throws IOException {
		int length = data.length + 1;
		byte[] packet = new byte[length + 4];
		packet[0] = (byte) length;
		packet[1] = (byte) (length >>> 8);
		packet[2] = (byte) (length >>> 16);
		packet[3] = (byte) (length >>> 24);
		packet[4] = (byte) command;
		System.arraycopy(data, 0, packet, 5, data.length);
		out.write(packet);
		out.flush();
	}

	/** the user a session key of this desk signs in, or null */
	synchronized ChatServer.User userOf(String sessionKey) {
		return sessionKey == null ? null : sessionKeys.get(sessionKey);
	}

	private static void makeKeyStore() throws IOException, InterruptedException {
		File made = File.createTempFile("livedesk", ".p12");
		made.delete();
		Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
				"-genkeypair", "-alias", "livedesk", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
				"-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
				"-keystore", made.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
				.redirectErrorStream(true).start();
		keytool.getInputStream().readAllBytes();
		if (keytool.waitFor() != 0) {
			throw new IOException("keytool failed");
		}
		keyStore = made;
		System.setProperty("livedesk.keyStore", made.getPath());
	}

	/** the PKCS12 key store (password PASSWORD) holding the server's key and certificate */
	public File keyStore() {
		return keyStore;
	}

	public synchronized void addChannel(Channel channel) {
		channels.put(channel.cid, channel);
	}

	public synchronized void removeChannel(int cid) {
		channels.remove(cid);
	}

	/** the paths asked for so far, in order */
	public synchronized List<String> requests() {
		return new ArrayList<String>(requests);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		JSONObject body;
		synchronized (this) {
			requests.add(path);
			try {
				if (path.startsWith("/auth/") && userOf(query.get("skey")) == null) {
					body = new JSONObject().put("code", 1);
				} else if (path.equals("/auth/mycurrency")) {
					Long amount = silver.get(userOf(query.get("skey")).id);
					body = new JSONObject().put("code", 0).put("gold", 0).put("silver", amount == null ? 0 : amount).put("exp", 0);
				} else if (path.equals("/pub/fullgiftlist")) {
					body = giftCatalog();
				} else if (path.equals("/auth/mygiftpackage")) {
					body = new JSONObject().put("code", 0).put("version", 0).put("gifts", new JSONArray());
				} else if (path.equals("/auth/recommendationlist")) {
					body = recommendations(userOf(query.get("skey")).id, parse(query.get("max"), 20));
				} else if (path.equals("/auth/follow")) {
					follow(userOf(query.get("skey")).id, query.get("uids"), "follow".equals(query.get("action")));
					body = new JSONObject().put("code", 0);
				} else if (path.equals("/event-status")) {
					body = new JSONObject().put("status", new JSONObject().put("dj_overall", true)
							.put("league_daily", false).put("spender_daily", false));
				} else if (path.equals("/djrank/leagues")) {
					body = new JSONObject().put("leagues", new JSONArray());
				} else if (path.equals("/djrank/overall")) {
					body = overallRanking(parse(query.get("topn"), Integer.MAX_VALUE));
				} else if (path.equals("/spendrank/daily") || path.equals("/djrank/daily")) {
					body = new JSONObject().put("ranks", new JSONArray());
				} else if (path.equals("/v1/products")) {
					body = products(query.get("token"));
				} else if (path.equals("/auth/singerendpoint")) {
					body = endpoint(parse(query.get("singerid"), 0));
				} else if (path.equals("/pub/channellist") || path.equals("/auth/channellist")) {
					body = channelList(parse(query.get("max"), 30));
				} else {
					body = null;
				}
			} catch (JSONException e) {
				throw new IOException(e);
			}
		}
		byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private JSONObject giftCatalog() throws JSONException {
		JSONArray list = new JSONArray();
		for (Map.Entry<Integer, Object[]> gift : gifts.entrySet()) {
			list.put(new JSONObject().put("gift_id", gift.getKey()).put("gift_name", gift.getValue()[0])
					.put("exp_gain", 0).put("silver_cost", gift.getValue()[1]).put("user_gold_gain", 0));
		}
		return new JSONObject().put("code", 0).put("version", gifts.size()).put("gifts", list);
	}

	private JSONObject channelList(int max) throws JSONException {
		List<Channel> live = new ArrayList<Channel>(channels.values());
		Collections.sort(live, new Comparator<Channel>() {
			@Override
			public int compare(Channel a, Channel b) {
				return b.ccu - a.ccu;
			}
		});
		JSONArray list = new JSONArray();
		for (Channel channel : live.subList(0, Math.min(max, live.size()))) {
			list.put(channelJson(channel));
		}
		return new JSONObject().put("code", 0).put("total", live.size()).put("channels", list);
	}

	/** the DJs given experience, most first, at most max of them */
	private JSONObject overallRanking(int max) throws JSONException {
		List<Map.Entry<Integer, Object[]>> ranked = new ArrayList<Map.Entry<Integer, Object[]>>(experience.entrySet());
		Collections.sort(ranked, new Comparator<Map.Entry<Integer, Object[]>>() {
			@Override
			public int compare(Map.Entry<Integer, Object[]> a, Map.Entry<Integer, Object[]> b) {
				return Long.compare((Long) b.getValue()[1], (Long) a.getValue()[1]);
			}
		});
		JSONArray ranks = new JSONArray();
		for (Map.Entry<Integer, Object[]> dj : ranked.subList(0, Math.min(max, ranked.size()))) {
			boolean online = false;
			for (Channel channel : channels.values()) {
				online |= channel.uid == dj.getKey();
			}
			ranks.put(new JSONObject().put("rank", ranks.length() + 1).put("uid", String.valueOf(dj.getKey()))
					.put("nickname", dj.getValue()[0]).put("icon", "").put("score", String.valueOf(dj.getValue()[1]))
					.put("djonline", online));
		}
		return new JSONObject().put("title", "Top DJs").put("unit", "XP").put("ranks", ranks);
	}

	/** the DJs the user follows (those of uids, written as "[a, b]"), or no longer follows */
	private void follow(int userId, String uids, boolean follow) {
		java.util.Set<Integer> followed = follows.get(userId);
		if (followed == null) {
			followed = new java.util.HashSet<Integer>();
			follows.put(userId, followed);
		}
		for (String uid : uids.replace("[", "").replace("]", "").split(",")) {
			if (!uid.trim().isEmpty()) {
				if (follow) {
					followed.add(Integer.parseInt(uid.trim()));
				} else {
					followed.remove(Integer.parseInt(uid.trim()));
				}
			}
		}
	}

	/** the channels' DJs, each with its followers and whether the user follows it */
	private JSONObject recommendations(int userId, int max) throws JSONException {
		JSONArray users = new JSONArray();
		for (Channel channel : channels.values()) {
			if (users.length() == max) {
				break;
			}
			int followers = 0;
			for (java.util.Set<Integer> followed : follows.values()) {
				followers += followed.contains(channel.uid) ? 1 : 0;
			}
			java.util.Set<Integer> mine = follows.get(userId);
			users.put(new JSONObject().put("singer", new JSONObject().put("uid", channel.uid).put("name", channel.name).put("icon", ""))
					.put("follow_num", followers).put("followed", mine != null && mine.contains(channel.uid)));
		}
		return new JSONObject().put("code", 0).put("top_users", users);
	}

	/** the DJs a user follows, by user id */
	public synchronized java.util.Set<Integer> followed(int userId) {
		java.util.Set<Integer> followed = follows.get(userId);
		return followed == null ? new java.util.HashSet<Integer>() : new java.util.HashSet<Integer>(followed);
	}

	private JSONObject products(String token) throws JSONException {
		if (userOf(token) == null) {
			return new JSONObject().put("error", 1);
		}
		JSONArray products = new JSONArray();
		for (String[] offer : offers) {
			products.put(new JSONObject().put("item_id", offer[0]).put("price", offer[1])
					.put("amount", Integer.parseInt(offer[2])).put("bonus", Integer.parseInt(offer[3])));
		}
		return new JSONObject().put("groups", new JSONArray().put(new JSONObject().put("products", products)));
	}

	/** where a DJ's live show is watched: its channel, and the room socket (this desk's lobby) */
	private JSONObject endpoint(int singerId) throws JSONException {
		for (Channel channel : channels.values()) {
			if (channel.uid == singerId) {
				return new JSONObject().put("code", 0).put("channel_id", channel.cid).put("tcp_ip", "127.0.0.1")
						.put("tcp_port", lobby == null ? 0 : lobby.getLocalPort())
						.put("subchannels", new JSONArray().put(new JSONObject().put("subchannel_id", 1)
								.put("title", channel.title).put("singer", channel.uid).put("singer_name", channel.name)
								.put("tencent_data", channel.streamUrl == null ? null
										: new JSONObject().put("beelive_url", channel.streamUrl).toString())));
			}
		}
		return new JSONObject().put("code", 0).put("channel_id", 0);
	}

	private static JSONObject channelJson(Channel channel) throws JSONException {
		return new JSONObject().put("cid", channel.cid).put("scid", 0).put("uid", channel.uid)
				.put("name", channel.name).put("title", channel.title).put("ccu", channel.ccu)
				.put("icon", "");
	}

	private static int parse(String value, int otherwise) {
		try {
			return value == null ? otherwise : Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> values = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int equals = pair.indexOf('=');
				if (equals > 0) {
					values.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
							URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
				}
			}
		}
		return values;
	}
}
