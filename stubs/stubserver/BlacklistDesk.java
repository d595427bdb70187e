/*
 * The blacklist part of the stand-in chat server (ChatServer routes these commands here from a
 * logged-in session): keeps the users each user blocked and answers from that state.
 *
 *   69  ban user        RequestBanUser: the users are added to the user's blacklist; 10
 *                       RequestAckInfo with the request id
 *   70  unban user      RequestUnbanUser: the users are taken off it; 10 RequestAckInfo
 *   71  blacklist       RequestBlackList: 10 RequestAckInfo, then 70 BlackListResponse with the
 *                       request id and the blocked user ids
 */
package stubserver;

import Auth.Buddy.C2S.RequestBanUser;
import Auth.Buddy.C2S.RequestBlackList;
import Auth.Buddy.C2S.RequestUnbanUser;
import Auth.Buddy.S2C.BlackListResponse;
import Auth.S2C.RequestAckInfo;

import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BlacklistDesk {

	public static final int CMD_BAN = 69;
	public static final int CMD_UNBAN = 70;
	public static final int CMD_BLACKLIST = 71;
	public static final int CMD_BLACKLIST_RESULT = 70;

	private static final Wire WIRE = new Wire();

	/** the users each user blocked, by user id */
	private final Map<Integer, Set<Integer>> blacklists = new HashMap<Integer, Set<Integer>>();

	/** The users this user blocked, in the order blocked. */
	public synchronized List<Integer> blacklistOf(int userId) {
		Set<Integer> blocked = blacklists.get(userId);
		return blocked == null ? new ArrayList<Integer>() : new ArrayList<Integer>(blocked);
	}

	/** Handles one packet of a logged-in session (commands 69, 70, 71). */
	void handle(ChatServer.Session session, int command, byte[] body) throws IOException {
		int me = session.user.id;
		switch (command) {
			case CMD_BAN: {
				RequestBanUser ban = WIRE.parseFrom(body, RequestBanUser.class);
				synchronized (this) {
					if (!blacklists.containsKey(me)) {
						blacklists.put(me, new LinkedHashSet<Integer>());
					}
					if (ban.UserId != null) {
						blacklists.get(me).addAll(ban.UserId);
					}
				}
				session.send(ChatServer.CMD_ACK, new RequestAckInfo(ban.RequestId, 0, null));
				return;
			}
			case CMD_UNBAN: {
				RequestUnbanUser unban = WIRE.parseFrom(body, RequestUnbanUser.class);
				synchronized (this) {
					if (blacklists.containsKey(me) && unban.UserId != null) {
						blacklists.get(me).removeAll(unban.UserId);
					}
				}
				session.send(ChatServer.CMD_ACK, new RequestAckInfo(unban.RequestId, 0, null));
				return;
			}
			case CMD_BLACKLIST: {
				RequestBlackList request = WIRE.parseFrom(body, RequestBlackList.class);
				session.send(ChatServer.CMD_ACK, new RequestAckInfo(request.RequestId, 0, null));
				session.send(CMD_BLACKLIST_RESULT, new BlackListResponse(request.RequestId, blacklistOf(me)));
				return;
			}
			default:
				break;
		}
	}
}
