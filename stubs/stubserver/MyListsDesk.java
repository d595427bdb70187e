/*
 * The my-likes and my-services part of the stand-in chat server (ChatServer routes these commands
 * here from a logged-in session). It keeps no likes, so that list is answered empty. It keeps the
 * public accounts (services: users the maker runs as such, made so with addService) and who follows
 * each (follow); a service's user info carries TYPE_SERVICE, and its chats reach its followers as
 * buddy chats (130):
 *
 *   50  my likes      GetMyLikes: 49 MyLikesResponse with the request id, no user ids, version 0, no error
 *   134 my services   MyServicesQuery: 135 MyServicesResult with the services the user follows (id and
 *                     nickname), version 0 and the request id
 *   132 add service   AddRequest: the user follows the service; 133 RemoteAddResult with its id and the
 *                     request id, Action 1 (refused) when the id is no service
 * It also makes the client's list of recommended public accounts from its services (recommendList),
 * which GameDirectory serves.
 */
package stubserver;

import Auth.Buddy.C2S.GetMyLikes;
import Auth.Buddy.S2C.MyLikesResponse;
import Service.C2S.AddRequest;
import Service.C2S.MyServicesQuery;
import Service.S2C.MyServicesResult;
import Service.S2C.RemoteAddResult;
import Service.S2C.ServiceInfo;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class MyListsDesk {

	public static final int CMD_MY_LIKES_RESULT = 49;
	public static final int CMD_MY_LIKES = 50;
	public static final int CMD_MY_SERVICES = 134;
	public static final int CMD_MY_SERVICES_RESULT = 135;
	public static final int CMD_ADD_SERVICE = 132;
	public static final int CMD_ADD_SERVICE_RESULT = 133;
	/** the user type of a public account (the client's BBUserInfo.TYPE_SERVICE) */
	static final int TYPE_SERVICE = 0x100;

	private static final Wire WIRE = new Wire();

	private final Map<Integer, ChatServer.User> usersById;
	private final Set<Integer> services = new HashSet<Integer>();
	/** the services each user follows, by user id */
	private final Map<Integer, Set<Integer>> followed = new HashMap<Integer, Set<Integer>>();

	MyListsDesk(Map<Integer, ChatServer.User> usersById) {
		this.usersById = usersById;
	}

	/** Makes the user a public account. */
	public synchronized void addService(int userId) {
		services.add(userId);
	}

	/** The user follows the public account. */
	public synchronized void follow(int userId, int serviceId) {
		if (!followed.containsKey(userId)) {
			followed.put(userId, new LinkedHashSet<Integer>());
		}
		followed.get(userId).add(serviceId);
	}

	synchronized boolean isService(int userId) {
		return services.contains(userId);
	}

	public synchronized boolean follows(int userId, int serviceId) {
		return services.contains(serviceId) && followed.containsKey(userId) && followed.get(userId).contains(serviceId);
	}

	/**
	 * The public accounts to recommend, as the client's recommend list holds them: the ids of the
	 * services under the region of each one's number, e.g. {"SG":[10003]}.
	 */
	synchronized JSONObject recommendList() throws JSONException {
		PhoneNumberUtil numbers = PhoneNumberUtil.getInstance();
		JSONObject list = new JSONObject();
		for (Integer serviceId : services) {
			String account = usersById.get(serviceId).account;
			try {
				int countryCode = numbers.parse(account.startsWith("+") ? account : "+" + account, null).getCountryCode();
				list.append(numbers.getRegionCodeForCountryCode(countryCode), serviceId);
			} catch (NumberParseException e) {
				// an account that is no phone number has no region to be recommended in
			}
		}
		return list;
	}

	/** Handles one packet of a logged-in session (commands 50, 132, 134). */
	void handle(ChatServer.Session session, int command, byte[] body) throws IOException {
		if (command == CMD_ADD_SERVICE) {
			AddRequest request = WIRE.parseFrom(body, AddRequest.class);
			boolean added;
			synchronized (this) {
				added = services.contains(request.Sid);
				if (added) {
					follow(session.user.id, request.Sid);
				}
			}
			session.send(CMD_ADD_SERVICE_RESULT, new RemoteAddResult(request.Sid, request.RequestId, added ? 0 : 1, 0, null));
		} else if (command == CMD_MY_LIKES) {
			GetMyLikes request = WIRE.parseFrom(body, GetMyLikes.class);
			session.send(CMD_MY_LIKES_RESULT,
					new MyLikesResponse(request.RequestId, Collections.<Integer>emptyList(), null, 0));
		} else {
			MyServicesQuery query = WIRE.parseFrom(body, MyServicesQuery.class);
			List<ServiceInfo> mine = new ArrayList<ServiceInfo>();
			synchronized (this) {
				if (followed.containsKey(session.user.id)) {
					for (Integer serviceId : followed.get(session.user.id)) {
						if (services.contains(serviceId)) {
							mine.add(new ServiceInfo(serviceId, usersById.get(serviceId).nickname, null, null));
						}
					}
				}
			}
			session.send(CMD_MY_SERVICES_RESULT, new MyServicesResult(mine, 0, query.RequestId));
		}
	}
}
