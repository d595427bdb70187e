/*
 * The linked-accounts part of the stand-in chat server (ChatServer routes this command here from a
 * logged-in session): links a new phone number to the user's account once the SMS code the server
 * kept for that number is given back, a Facebook id, and an account of a provider that signs in by
 * name and password (the desk keeps those accounts) by its password. An account a Facebook id is linked
 * to is verified through Facebook when it logs in by SMS code from a new device (verify), and then
 * logs in with provider "facebook" (facebookUser), or is deleted to sign up anew (delete).
 *
 *   64  bind account   BindRequest for "facebook" (account: the Facebook user id) links the id to
 *                      the user's account and answers 64 BindResponse; an id another account has
 *                      gets 32 ErrorInfo type 3, unless force_delete.
 *   64  bind account   BindRequest for "mobile": without a code (parameter), a number no other user
 *                      has (or force_delete) gets a code issued, read with ChatServer.smsCode as no
 *                      SMS goes out: 32 ErrorInfo type 0 with the request id; a number another
 *                      account has: 32 ErrorInfo type 3 (conflict). With a code: a wrong one gets
 *                      32 ErrorInfo type 9 (ChatServer.ERROR_WRONG_CODE); the right one links the
 *                      number (the user logs in with it from then on, the old number no longer
 *                      does) and gets 64 BindResponse with the request id and the account.
 *   64  bind account   BindRequest for a provider whose accounts the desk keeps by name and
 *                      password (addAccount; the second sign-in provider's): the right password
 *                      (parameter) links the account (name) to the user's and gets 64 BindResponse;
 *                      a wrong one gets 32 ErrorInfo type 3 (ChatServer.ERROR_WRONG_PASSWORD), an
 *                      unknown name type 1 (ChatServer.ERROR_NO_ACCOUNT), with the request id.
 *   67  unbind account UnBindRequest for such a provider's account linked to the user: the link is
 *                      dropped, answered with 67 UnBindResponse and the request id; else 32
 *                      ErrorInfo type 1. Other providers' unbind is not served.
 *   12  delete account DeleteAccount (before log-in) with the account (the number) and as token the
 *                      ticket issued with its Type 14: the account loses its number and Facebook
 *                      id (a login with the number's SMS code then makes a new account); answered
 *                      with 9 DeleteAccountAck naming the deleted user. Any other token: 32
 *                      ErrorInfo type 1.
 */
package stubserver;

import AccountBinding.BindRequest;
import AccountBinding.BindResponse;
import AccountBinding.BoundAccount;
import AccountBinding.UnBindRequest;
import AccountBinding.UnBindResponse;
import Auth.C2S.DeleteAccount;
import Auth.C2S.OAuthRawInfo;
import Auth.S2C.BoundAccounts;
import Auth.S2C.DeleteAccountAck;
import Auth.S2C.ErrorInfo;

import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okio.ByteString;

public final class AccountDesk {

	public static final int CMD_BIND = 64;
	public static final int CMD_UNBIND = 67;
	public static final int CMD_DELETE_ACCOUNT = 12;
	public static final int CMD_DELETE_ACCOUNT_ACK = 9;
	/** the type of the 32 ErrorInfo that tells a code went out for the number */
	public static final int CODE_SENT = 0;
	/** the type of the 32 ErrorInfo that tells another account has the number */
	public static final int ERROR_CONFLICT = 3;
	/** the type of the 32 ErrorInfo that asks to verify the account through its linked Facebook id */
	public static final int VERIFY = 14;
	public static final String FACEBOOK = "facebook";

	private static final Wire WIRE = new Wire();

	/** the server whose users these are; its lock guards them */
	private final ChatServer server;
	/** the server's users by account */
	private final Map<String, ChatServer.User> usersByAccount;
	/** the phone number each user linked last, by user id */
	private final Map<Integer, String> phones = new HashMap<Integer, String>();
	/** the users by the Facebook id linked to their account */
	private final Map<String, ChatServer.User> facebookUsers = new HashMap<String, ChatServer.User>();
	/** the ticket issued last for each Facebook id (verify) */
	private final Map<String, String> tickets = new HashMap<String, String>();
	/** the accounts of the providers that sign in by name and password: each one's passwords by name */
	private final Map<String, Map<String, String>> passwords = new HashMap<String, Map<String, String>>();
	/** the users by the account ("provider/name") of such a provider linked to them */
	private final Map<String, ChatServer.User> passwordUsers = new HashMap<String, ChatServer.User>();

	AccountDesk(ChatServer server, Map<String, ChatServer.User> usersByAccount) {
		this.server = server;
		this.usersByAccount = usersByAccount;
	}

	/** The phone number the user linked last, or null while none was linked. */
	public String phoneOf(int userId) {
		synchronized (server) {
			return phones.get(userId);
		}
	}

	/** The id of the user the account (a phone number) reaches, or null while it reaches none. */
	public Integer userIdOf(String account) {
		synchronized (server) {
			ChatServer.User user = usersByAccount.get(account);
			return user == null ? null : user.id;
		}
	}

	/** Keeps an account of a provider that signs in by name and password. */
	public void addAccount(String provider, String name, String password) {
		synchronized (server) {
			if (!passwords.containsKey(provider)) {
				passwords.put(provider, new HashMap<String, String>());
			}
			passwords.get(provider).put(name, password);
		}
	}

	/** The id of the user the provider's account is linked to, or null while it is linked to none. */
	public Integer linkedUserId(String provider, String name) {
		synchronized (server) {
			ChatServer.User user = passwordUsers.get(provider + "/" + name);
			return user == null ? null : user.id;
		}
	}

	/** The id of the user the Facebook id is linked to, or null while it is linked to none. */
	/** The user whose account this Facebook id is linked to, or null; under the server's lock. */
	ChatServer.User linkedTo(String facebookId) {
		return facebookUsers.get(facebookId);
	}

	public Integer facebookUserId(String facebookId) {
		synchronized (server) {
			ChatServer.User user = facebookUsers.get(facebookId);
			return user == null ? null : user.id;
		}
	}

	/**
	 * For a user a Facebook id is linked to (null for any other): 32 ErrorInfo type 14 whose Reason is
	 * a ticket issued for the id and whose Data is BoundAccounts naming it. The caller holds the
	 * server's lock.
	 */
	ErrorInfo verify(ChatServer.User user) {
		for (Map.Entry<String, ChatServer.User> linked : facebookUsers.entrySet()) {
			if (linked.getValue() == user) {
				String ticket = UUID.randomUUID().toString().replace("-", "");
				tickets.put(linked.getKey(), ticket);
				BoundAccounts accounts = new BoundAccounts(Collections.singletonList(new OAuthRawInfo(FACEBOOK, linked.getKey(), null)));
				return new ErrorInfo(VERIFY, ticket, ByteString.of(accounts.toByteArray()), null);
			}
		}
		return null;
	}

	/**
	 * The user the Facebook id is linked to, if the ticket is the one issued for it; else null. The
	 * caller holds the server's lock.
	 */
	ChatServer.User facebookUser(String facebookId, String ticket) {
		return ticket != null && ticket.equals(tickets.get(facebookId)) ? facebookUsers.get(facebookId) : null;
	}

	/** Handles one packet of a logged-in session (command 64). */
	void handle(ChatServer.Session session, byte[] body) throws IOException {
		BindRequest request = WIRE.parseFrom(body, BindRequest.class);
		BoundAccount account = request.account;
		if (FACEBOOK.equals(account.provider)) {
			bindFacebook(session, request);
			return;
		}
		if (passwords.containsKey(account.provider)) {
			bindByPassword(session, request);
			return;
		}
		String phone = account.account;
		int error;
		synchronized (server) {
			ChatServer.User owner = usersByAccount.get(phone);
			if (account.parameter == null) {
				if (owner != null && owner != session.user && !Boolean.TRUE.equals(request.force_delete)) {
					error = ERROR_CONFLICT;
				} else {
					server.smsCode(phone);
					error = CODE_SENT;
				}
			} else if (!account.parameter.utf8().equals(server.smsCode(phone))) {
				error = ChatServer.ERROR_WRONG_CODE;
			} else {
				String old = phones.containsKey(session.user.id) ? phones.get(session.user.id) : session.user.account;
				usersByAccount.remove(old);
				usersByAccount.put(phone, session.user);
				phones.put(session.user.id, phone);
				error = -1;
			}
		}
		if (error >= 0) {
			session.send(ChatServer.CMD_ERROR, new ErrorInfo(error, null, null, request.request_id));
		} else {
			session.send(CMD_BIND, new BindResponse(request.request_id, new BoundAccount(account.provider, phone, null)));
		}
	}

	/** Handles 12 (delete account), from a session that is not logged in. */
	void delete(ChatServer.Session session, byte[] body) throws IOException {
		DeleteAccount request = WIRE.parseFrom(body, DeleteAccount.class);
		String ticket = request.token == null ? null : request.token.utf8();
		ChatServer.User user = null;
		synchronized (server) {
			for (Map.Entry<String, ChatServer.User> linked : facebookUsers.entrySet()) {
				if (linked.getValue() == usersByAccount.get(request.account) && facebookUser(linked.getKey(), ticket) != null) {
					user = linked.getValue();
					facebookUsers.remove(linked.getKey());
					tickets.remove(linked.getKey());
					usersByAccount.remove(request.account);
					phones.remove(user.id);
					break;
				}
			}
		}
		if (user == null) {
			session.send(ChatServer.CMD_ERROR, new ErrorInfo(ChatServer.ERROR_NO_ACCOUNT, "no account", null, null));
		} else {
			session.send(CMD_DELETE_ACCOUNT_ACK, new DeleteAccountAck(user.id, null));
		}
	}

	private void bindByPassword(ChatServer.Session session, BindRequest request) throws IOException {
		BoundAccount account = request.account;
		String password = account.parameter == null ? null : account.parameter.utf8();
		int error = -1;
		synchronized (server) {
			Map<String, String> names = passwords.get(account.provider);
			if (!names.containsKey(account.account)) {
				error = ChatServer.ERROR_NO_ACCOUNT;
			} else if (!names.get(account.account).equals(password)) {
				error = ChatServer.ERROR_WRONG_PASSWORD;
			} else {
				passwordUsers.put(account.provider + "/" + account.account, session.user);
			}
		}
		if (error >= 0) {
			session.send(ChatServer.CMD_ERROR, new ErrorInfo(error, null, null, request.request_id));
		} else {
			session.send(CMD_BIND, new BindResponse(request.request_id, new BoundAccount(account.provider, account.account, null)));
		}
	}

	/** Handles 67 (unbind account) of a logged-in session. */
	void unbind(ChatServer.Session session, byte[] body) throws IOException {
		UnBindRequest request = WIRE.parseFrom(body, UnBindRequest.class);
		String key = request.account.provider + "/" + request.account.account;
		boolean linked;
		synchronized (server) {
			if (!passwords.containsKey(request.account.provider)) {
				ChatServer.log("unbind " + request.account.provider + " not served");
				return;
			}
			linked = passwordUsers.get(key) == session.user;
			if (linked) {
				passwordUsers.remove(key);
			}
		}
		if (linked) {
			session.send(CMD_UNBIND, new UnBindResponse(request.request_id));
		} else {
			session.send(ChatServer.CMD_ERROR, new ErrorInfo(ChatServer.ERROR_NO_ACCOUNT, null, null, request.request_id));
		}
	}

	private void bindFacebook(ChatServer.Session session, BindRequest request) {
		String facebookId = request.account.account;
		boolean conflict;
		synchronized (server) {
			ChatServer.User owner = facebookUsers.get(facebookId);
			conflict = owner != null && owner != session.user && !Boolean.TRUE.equals(request.force_delete);
			if (!conflict) {
				facebookUsers.put(facebookId, session.user);
			}
		}
		if (conflict) {
			session.send(ChatServer.CMD_ERROR, new ErrorInfo(ERROR_CONFLICT, null, null, request.request_id));
		} else {
			session.send(CMD_BIND, new BindResponse(request.request_id, new BoundAccount(FACEBOOK, facebookId, null)));
		}
	}
}
