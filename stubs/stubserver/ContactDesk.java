/*
 * The phone-contacts part of the stand-in chat server (ChatServer routes this command here from a
 * logged-in session): keeps the phone numbers each user uploaded from the phone's contacts, and the
 * Facebook ids of his Facebook friends, and answers which of them are users.
 *
 *   65  contact update   ContactUpdateRequest: the added numbers (provider "facebook": Facebook
 *                        ids) are kept and the removed ones dropped; 65 ContactUpdateResponse with
 *                        the request id, the user's next contacts version and, as
 *                        existing_buddies, the users (other than the uploader) whose accounts are
 *                        among the kept numbers (for "facebook": whose accounts the kept Facebook
 *                        ids are linked to, AccountDesk); each online user whose account is among the
 *                        phone numbers added, no buddy of the uploader, who has not uploaded the
 *                        uploader's number, is pushed 126 RecommendFriend with the uploader
 *                        (provider "system")
 *   68  contact list     RequestContactList: 68 ContactListResponse with the user's contacts
 *                        version and, for "mobile" when the client's version is behind it, those
 *                        same users; no contacts for another provider or an up-to-date client
 */
package stubserver;

import AccountBinding.Buddy;
import AccountBinding.Contact;
import AccountBinding.ContactListResponse;
import AccountBinding.ContactUpdateRequest;
import AccountBinding.ContactUpdateResponse;
import AccountBinding.RecommendFriend;
import AccountBinding.RequestContactList;

import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ContactDesk {

	public static final int CMD_CONTACT_UPDATE = 65;
	public static final int CMD_CONTACT_LIST = 68;
	public static final int CMD_RECOMMEND_FRIEND = 126;

	private static final Wire WIRE = new Wire();

	/** the server whose users these are; its lock guards them */
	private final Object server;
	/** the server's users by account */
	private final Map<String, ChatServer.User> usersByAccount;

	/** the Facebook ids linked to accounts (64) */
	private final AccountDesk accounts;
	/** the sessions of the users online, by user id */
	private final Map<Integer, ChatServer.Session> online;

	/** the numbers each user uploaded, by user id */
	private final Map<Integer, Set<String>> numbers = new HashMap<Integer, Set<String>>();
	/** the Facebook ids of the friends each user uploaded, by user id */
	private final Map<Integer, Set<String>> facebookIds = new HashMap<Integer, Set<String>>();
	/** each user's contacts version, by user id */
	private final Map<Integer, Integer> versions = new HashMap<Integer, Integer>();

	ContactDesk(Object server, Map<String, ChatServer.User> usersByAccount, AccountDesk accounts, Map<Integer, ChatServer.Session> online) {
		this.server = server;
		this.usersByAccount = usersByAccount;
		this.accounts = accounts;
		this.online = online;
	}

	/** The numbers the user uploaded. */
	public List<String> numbersOf(int userId) {
		synchronized (server) {
			Set<String> kept = numbers.get(userId);
			return kept == null ? new ArrayList<String>() : new ArrayList<String>(kept);
		}
	}

	/** Handles one packet of a logged-in session (commands 65, 68). */
	void handle(ChatServer.Session session, int command, byte[] body) throws IOException {
		if (command == CMD_CONTACT_LIST) {
			contactList(session, WIRE.parseFrom(body, RequestContactList.class));
			return;
		}
		ContactUpdateRequest update = WIRE.parseFrom(body, ContactUpdateRequest.class);
		int userId = session.user.id;
		List<Buddy> users = new ArrayList<Buddy>();
		List<ChatServer.Session> recommended = new ArrayList<ChatServer.Session>();
		int version;
		boolean facebook = AccountDesk.FACEBOOK.equals(update.provider);
		Map<Integer, Set<String>> uploaded = facebook ? facebookIds : numbers;
		synchronized (server) {
			Set<String> kept = uploaded.get(userId);
			if (kept == null) {
				kept = new LinkedHashSet<String>();
				uploaded.put(userId, kept);
			}
			if (update.added_contacts != null) {
				for (Contact contact : update.added_contacts) {
					kept.add(contact.account);
					ChatServer.User known = usersByAccount.get(contact.account);
					ChatServer.Session theirs = known == null || facebook ? null : online.get(known.id);
					if (theirs != null && known.id != userId && !known.buddies.contains(userId) && !numbersOf(known.id).contains(session.user.account)) {
						recommended.add(theirs);
					}
				}
			}
			if (update.removed_contacts != null) {
				for (Contact contact : update.removed_contacts) {
					kept.remove(contact.account);
				}
			}
			users = facebook ? facebookUsersAmong(kept, userId) : usersAmong(kept, userId);
			version = (versions.containsKey(userId) ? versions.get(userId) : 0) + 1;
			versions.put(userId, version);
		}
		session.send(CMD_CONTACT_UPDATE, new ContactUpdateResponse(update.request_id, version, null, null, null, users));
		for (ChatServer.Session other : recommended) {
			List<Buddy> uploader = new ArrayList<Buddy>();
			uploader.add(new Buddy(userId, session.user.account, session.user.nickname, "system"));
			other.send(CMD_RECOMMEND_FRIEND, new RecommendFriend(uploader));
		}
	}

	private void contactList(ChatServer.Session session, RequestContactList request) {
		int userId = session.user.id;
		List<Buddy> users = new ArrayList<Buddy>();
		int version;
		synchronized (server) {
			version = versions.containsKey(userId) ? versions.get(userId) : 0;
			int known = request.version == null ? 0 : request.version;
			Set<String> kept = numbers.get(userId);
			if ("mobile".equals(request.provider) && known < version && kept != null) {
				users = usersAmong(kept, userId);
			}
		}
		session.send(CMD_CONTACT_LIST, new ContactListResponse(version, users, request.provider, null));
	}

	/** The users, other than the given one, whose accounts these Facebook ids are linked to; under the server's lock. */
	private List<Buddy> facebookUsersAmong(Set<String> kept, int userId) {
		List<Buddy> users = new ArrayList<Buddy>();
		for (String facebookId : kept) {
			ChatServer.User user = accounts.linkedTo(facebookId);
			if (user != null && user.id != userId) {
				users.add(new Buddy(user.id, facebookId, user.nickname, AccountDesk.FACEBOOK));
			}
		}
		return users;
	}

	/** The registered users, other than the given one, whose accounts are among the numbers; under the server's lock. */
	private List<Buddy> usersAmong(Set<String> kept, int userId) {
		List<Buddy> users = new ArrayList<Buddy>();
		for (String number : kept) {
			ChatServer.User user = usersByAccount.get(number);
			if (user != null && user.registered && user.id != userId) {
				users.add(new Buddy(user.id, user.account, user.nickname, "mobile"));
			}
		}
		return users;
	}
}
