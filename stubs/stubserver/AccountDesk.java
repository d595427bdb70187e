/*
 * The linked-accounts part of the stand-in chat server (ChatServer routes this command here from a
 * logged-in session): links a new phone number to the user's account once the SMS code the server
 * kept for that number is given back.
 *
 *   64  bind account   BindRequest for "mobile": without a code (parameter), a number no other user
 *                      has (or force_delete) gets a code issued, read with ChatServer.smsCode as no
 *                      SMS goes out: 32 ErrorInfo type 0 with the request id; a number another
 *                      account has: 32 ErrorInfo type 3 (conflict). With a code: a wrong one gets
 *                      32 ErrorInfo type 9 (ChatServer.ERROR_WRONG_CODE); the right one links the
 *                      number (the user logs in with it from then on, the old number no longer
 *                      does) and gets 64 BindResponse with the request id and the account.
 */
package stubserver;

import AccountBinding.BindRequest;
import AccountBinding.BindResponse;
import AccountBinding.BoundAccount;
import Auth.S2C.ErrorInfo;

import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class AccountDesk {

	public static final int CMD_BIND = 64;
	/** the type of the 32 ErrorInfo that tells a code went out for the number */
	public static final int CODE_SENT = 0;
	/** the type of the 32 ErrorInfo that tells another account has the number */
	public static final int ERROR_CONFLICT = 3;

	private static final Wire WIRE = new Wire();

	/** the server whose users these are; its lock guards them */
	private final ChatServer server;
	/** the server's users by account */
	private final Map<String, ChatServer.User> usersByAccount;
	/** the phone number each user linked last, by user id */
	private final Map<Integer, String> phones = new HashMap<Integer, String>();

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

	/** Handles one packet of a logged-in session (command 64). */
	void handle(ChatServer.Session session, byte[] body) throws IOException {
		BindRequest request = WIRE.parseFrom(body, BindRequest.class);
		BoundAccount account = request.account;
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
}
