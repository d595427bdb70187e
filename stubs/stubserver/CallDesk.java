/*
 * The call signalling part of the stand-in chat server (ChatServer routes these commands here from
 * a logged-in session): passes a user's call offer and the answers to it on to the other user,
 * and keeps each pair of users' call as ringing, connected or ended. The voice itself goes
 * elsewhere (a relay the app's media session sends to); nothing of it passes here.
 *
 *   114 P2PRequest    an offer (Action "v.call"): 120 RemoteP2PRequest (FromId the sender, the
 *                     Action, Parameter, Token and Address sent) to the user it names when online;
 *                     the call of the two is ringing
 *   115 P2PResponse   an answer (Action "vc.accept", "vc.reject", "vc.hang", "vc.busy"): 121
 *                     RemoteP2PResponse to the user it names when online, then, when NeedAck is
 *                     set, 122 RemoteP2PResponseAck (Action, Parameter, Token) to the sender;
 *                     an accept connects the call, the others end it
 * A user who is not online gets nothing: a call is not kept for a later login. So that a buddy's
 * app knows whom it can call (its chat calls only a buddy online), a user's login tells each of
 * the user's buddies online with 115 BuddyOnline (the user, online).
 *   115 P2PResponse   Action "videocall" (the app's video call signal; the app handles it as a
 *                     120): passed on as 120 RemoteP2PRequest, acked as above; an offer (Parameter
 *                     the caller's id) rings the pair's video call unless connected, the answer (Parameter "r.1")
 *                     connects a ringing one; an answer to none is not passed on
 */
package stubserver;

import Auth.Buddy.C2S.P2PRequest;
import Auth.Buddy.C2S.P2PResponse;
import Auth.Buddy.Common.UserOnlineStatus;
import Auth.Buddy.S2C.BuddyOnline;
import Auth.Buddy.S2C.RemoteP2PRequest;
import Auth.Buddy.S2C.RemoteP2PResponse;
import Auth.Buddy.S2C.RemoteP2PResponseAck;
import Auth.Buddy.S2C.UserStatusInfo;

import com.squareup.wire.Wire;

import okio.ByteString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CallDesk {

	public static final int CMD_P2P_REQUEST = 114;
	public static final int CMD_P2P_RESPONSE = 115;
	public static final int CMD_REMOTE_P2P_REQUEST = 120;
	public static final int CMD_REMOTE_P2P_RESPONSE = 121;
	public static final int CMD_REMOTE_P2P_RESPONSE_ACK = 122;
	public static final int CMD_PUSH_BUDDY_ONLINE = 115;

	public static final String RINGING = "ringing";
	public static final String CONNECTED = "connected";
	public static final String ENDED = "ended";
	public static final String VIDEO_CALL = "videocall";
	/** the Parameter of the app's answer to a video call offer */
	public static final String VIDEO_ANSWER = "r.1";

	private static final Wire WIRE = new Wire();

	/** the server whose online sessions these are; its lock guards them */
	private final ChatServer server;
	private final Map<Integer, ChatServer.Session> online;
	/** each pair of users' call (key: lower id ":" higher id) and its state */
	private final Map<String, String> calls = new HashMap<String, String>();
	/** each pair of users' video call (same key) and its state; a voice answer other than accept ends it */
	private final Map<String, String> videos = new HashMap<String, String>();

	CallDesk(ChatServer server, Map<Integer, ChatServer.Session> online) {
		this.server = server;
		this.online = online;
	}

	/** The state of the video call between the two users (RINGING, CONNECTED), or null for none. */
	public synchronized String videoState(int userId, int otherId) {
		return videos.get(key(userId, otherId));
	}

	/** The state of the call between the two users (RINGING, CONNECTED, ENDED), or null for none. */
	public synchronized String state(int userId, int otherId) {
		return calls.get(key(userId, otherId));
	}

	/** The session's user has logged in: each of the user's buddies online is told (115). */
	void loggedIn(ChatServer.Session session) {
		List<ChatServer.Session> buddies = new ArrayList<ChatServer.Session>();
		synchronized (server) {
			for (Integer id : session.user.buddies) {
				ChatServer.Session buddy = online.get(id);
				if (buddy != null) {
					buddies.add(buddy);
				}
			}
		}
		BuddyOnline push = new BuddyOnline(session.user.id, new UserStatusInfo(UserOnlineStatus.ONLINE, null));
		for (ChatServer.Session buddy : buddies) {
			buddy.send(CMD_PUSH_BUDDY_ONLINE, push);
		}
	}

	/** Handles a 114 or 115 from a logged-in session. */
	void handle(ChatServer.Session session, int command, byte[] body) throws IOException {
		int from = session.user.id;
		if (command == CMD_P2P_REQUEST) {
			P2PRequest request = WIRE.parseFrom(body, P2PRequest.class);
			ChatServer.Session to = sessionOf(request.UserId);
			if (to == null) {
				return;
			}
			setState(from, request.UserId, RINGING);
			to.send(CMD_REMOTE_P2P_REQUEST, new RemoteP2PRequest(from, request.Action, request.Parameter,
					request.Token, request.Address));
			return;
		}
		P2PResponse response = WIRE.parseFrom(body, P2PResponse.class);
		ChatServer.Session to = sessionOf(response.UserId);
		if (to == null) {
			return;
		}
		if (VIDEO_CALL.equals(response.Action)) {
			if (!video(from, response.UserId, response.Parameter)) {
				return;
			}
			to.send(CMD_REMOTE_P2P_REQUEST, new RemoteP2PRequest(from, response.Action, response.Parameter,
					response.Token, response.Address));
		} else {
			setState(from, response.UserId, "vc.accept".equals(response.Action) ? CONNECTED : ENDED);
			synchronized (this) {
				videos.remove(key(from, response.UserId));
			}
			to.send(CMD_REMOTE_P2P_RESPONSE, new RemoteP2PResponse(from, response.Action, response.Parameter,
					response.Token, response.Address));
		}
		if (Boolean.TRUE.equals(response.NeedAck)) {
			session.send(CMD_REMOTE_P2P_RESPONSE_ACK, new RemoteP2PResponseAck(response.Action, response.Parameter,
					response.Token));
		}
	}

	/**
	 * A "videocall" between the two: its answer (Parameter "r.1") connects a ringing video call, an
	 * offer (any other Parameter) rings one not connected. Returns whether it is passed on: not an answer to no
	 * ringing video call (the caller's app answers the answer too).
	 */
	private synchronized boolean video(int userId, int otherId, ByteString parameter) {
		String key = key(userId, otherId);
		if (parameter != null && VIDEO_ANSWER.equals(parameter.utf8())) {
			if (!RINGING.equals(videos.get(key))) {
				return false;
			}
			videos.put(key, CONNECTED);
			return true;
		}
		if (!CONNECTED.equals(videos.get(key))) {
			videos.put(key, RINGING);
		}
		return true;
	}

	private ChatServer.Session sessionOf(Integer userId) {
		if (userId == null) {
			return null;
		}
		synchronized (server) {
			return online.get(userId);
		}
	}

	private synchronized void setState(int userId, int otherId, String state) {
		calls.put(key(userId, otherId), state);
	}

	private static String key(int userId, int otherId) {
		return Math.min(userId, otherId) + ":" + Math.max(userId, otherId);
	}
}
