/*
 * The per-buddy chat settings part of the stand-in chat server (ChatServer routes these commands
 * here from a logged-in session): keeps, for each user, the buddies whose chat notifications the
 * user turned off.
 *
 *   14  chat notification   ChangeNotificationSetting: the notifications of the chat with UserId
 *                           are turned off (Disabled) or on again; the client waits for no answer
 */
package stubserver;

import Auth.C2S.ChangeNotificationSetting;

import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ChatDesk {

	public static final int CMD_CHAT_NOTIFICATION = 14;

	private static final Wire WIRE = new Wire();

	/** for each user id, the buddies whose chat notifications are off */
	private final Map<Integer, Set<Integer>> notificationsOff = new HashMap<Integer, Set<Integer>>();

	/** True when the user turned off the notifications of the chat with the buddy. */
	public synchronized boolean notificationsOff(int userId, int buddyId) {
		Set<Integer> off = notificationsOff.get(userId);
		return off != null && off.contains(buddyId);
	}

	/** Handles one packet of a logged-in session (command 14). */
	void handle(ChatServer.Session session, byte[] body) throws IOException {
		ChangeNotificationSetting change = WIRE.parseFrom(body, ChangeNotificationSetting.class);
		if (change.UserId == null) {
			return;
		}
		synchronized (this) {
			Set<Integer> off = notificationsOff.get(session.user.id);
			if (off == null) {
				off = new HashSet<Integer>();
				notificationsOff.put(session.user.id, off);
			}
			if (Boolean.TRUE.equals(change.Disabled)) {
				off.add(change.UserId);
			} else {
				off.remove(change.UserId);
			}
		}
	}
}
