/*
 * The game part of the stand-in chat server (ChatServer routes command 171 here): keeps each
 * user's best score per game, as games report them (setScore stands in for a game reporting one),
 * and answers the game centre's sub-commands from that and from the users' buddies.
 *
 *   171/3 GetUserFriendsAppScore: 171/3 GetUserFriendsAppScoreResponse with the scores in that
 *         game of the user and the user's buddies, highest first; success false for an app id of
 *         no game anyone has a score in
 *   171/1 GameOAuth: 171/1 GameOAuthResponse with the request id and app id; for an app that lets
 *         users sign in through their account (registerApp), given its secret key if it keeps one,
 *         success with a token issued for the user (userOfToken) and the user's id as open id,
 *         else success false
 */
package stubserver;

import Mobile.Game.GameOAuth;
import Mobile.Game.GameOAuthResponse;
import Mobile.Game.GetUserFriendsAppScore;
import Mobile.Game.GetUserFriendsAppScoreResponse;
import Mobile.Game.ScoreInfo;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GameDesk {

	public static final int CMD_GAME = 171;
	public static final int SUB_OAUTH = 1;
	public static final int SUB_FRIENDS_SCORES = 3;

	private static final Wire WIRE = new Wire();

	/** best score by game, then by user */
	private final Map<Integer, Map<Integer, Integer>> scores = new HashMap<Integer, Map<Integer, Integer>>();

	/** the secret key of each app that lets users sign in through their account (null: any key), by app id */
	private final Map<Long, String> apps = new HashMap<Long, String>();
	/** the user tokens issued for those apps */
	private final Map<String, ChatServer.User> userTokens = new HashMap<String, ChatServer.User>();

	/** An app lets users sign in through their account (proxy sign-in, the live-show service). */
	public synchronized void registerApp(long appId, String secretKey) {
		apps.put(appId, secretKey);
	}

	/** the user a sign-in token was issued for, or null */
	synchronized ChatServer.User userOfToken(String token) {
		return token == null ? null : userTokens.get(token);
	}

	/** A game reports a user's score; the best one is kept. */
	public synchronized void setScore(int appId, int userId, int score) {
		Map<Integer, Integer> byUser = scores.get(appId);
		if (byUser == null) {
			byUser = new HashMap<Integer, Integer>();
			scores.put(appId, byUser);
		}
		Integer best = byUser.get(userId);
		if (best == null || score > best) {
			byUser.put(userId, score);
		}
	}

	/** Handles one 171 packet: body is the sub-command byte, then the Wire body. */
	void handle(ChatServer.Session session, byte[] body) throws IOException {
		int sub = body.length == 0 ? -1 : body[0] & 0xff;
		byte[] message = new byte[Math.max(0, body.length - 1)];
		System.arraycopy(body, body.length == 0 ? 0 : 1, message, 0, message.length);
		switch (sub) {
			case SUB_FRIENDS_SCORES:
				send(session, SUB_FRIENDS_SCORES, friendsScores(session.user,
						WIRE.parseFrom(message, GetUserFriendsAppScore.class)));
				return;
			case SUB_OAUTH: {
				GameOAuth request = WIRE.parseFrom(message, GameOAuth.class);
				String token = null;
				synchronized (this) {
					String key = apps.get(request.appid);
					if (apps.containsKey(request.appid) && (key == null || key.equals(request.app_secret_key))) {
						token = "app" + request.appid + "-user" + session.user.id;
						userTokens.put(token, session.user);
					}
				}
				send(session, SUB_OAUTH, new GameOAuthResponse(request.reqid, request.appid, null, token != null,
						token, null, null, token == null ? null : String.valueOf(session.user.id), request.redirect_url));
				return;
			}
			default:
				ChatServer.log("command 171/" + sub + " not served");
		}
	}

	private GetUserFriendsAppScoreResponse friendsScores(ChatServer.User user, GetUserFriendsAppScore request) {
		List<ScoreInfo> list = new ArrayList<ScoreInfo>();
		synchronized (this) {
			Map<Integer, Integer> byUser = request.appid == null ? null : scores.get(request.appid);
			if (byUser == null) {
				return new GetUserFriendsAppScoreResponse(request.reqid, false, null);
			}
			List<Integer> friends = new ArrayList<Integer>(user.buddies);
			friends.add(user.id);
			for (Integer id : friends) {
				if (byUser.containsKey(id)) {
					list.add(new ScoreInfo(id, byUser.get(id)));
				}
			}
		}
		Collections.sort(list, new Comparator<ScoreInfo>() {
			@Override
			public int compare(ScoreInfo a, ScoreInfo b) {
				return b.score.compareTo(a.score);
			}
		});
		return new GetUserFriendsAppScoreResponse(request.reqid, true, list);
	}

	/** [length][171][sub-command][Wire body], as the app's routed commands come. */
	private static void send(ChatServer.Session session, int sub, Message reply) throws IOException {
		session.send(CMD_GAME, sub, reply);
	}
}
