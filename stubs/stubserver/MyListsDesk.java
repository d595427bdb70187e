/*
 * The my-likes and my-services part of the stand-in chat server (ChatServer routes these commands
 * here from a logged-in session). The stand-in keeps no likes and no subscribed services (public
 * accounts), so both lists are answered empty:
 *
 *   50  my likes      GetMyLikes: 49 MyLikesResponse with the request id, no user ids, version 0, no error
 *   134 my services   MyServicesQuery: 135 MyServicesResult with no services, version 0 and the
 *                     request id
 */
package stubserver;

import Auth.Buddy.C2S.GetMyLikes;
import Auth.Buddy.S2C.MyLikesResponse;
import Service.C2S.MyServicesQuery;
import Service.S2C.MyServicesResult;
import Service.S2C.ServiceInfo;

import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.Collections;

public final class MyListsDesk {

	public static final int CMD_MY_LIKES_RESULT = 49;
	public static final int CMD_MY_LIKES = 50;
	public static final int CMD_MY_SERVICES = 134;
	public static final int CMD_MY_SERVICES_RESULT = 135;

	private static final Wire WIRE = new Wire();

	private MyListsDesk() {
	}

	/** Handles one packet of a logged-in session (commands 50, 134). */
	static void handle(ChatServer.Session session, int command, byte[] body) throws IOException {
		if (command == CMD_MY_LIKES) {
			GetMyLikes request = WIRE.parseFrom(body, GetMyLikes.class);
			session.send(CMD_MY_LIKES_RESULT,
					new MyLikesResponse(request.RequestId, Collections.<Integer>emptyList(), null, 0));
		} else {
			MyServicesQuery query = WIRE.parseFrom(body, MyServicesQuery.class);
			session.send(CMD_MY_SERVICES_RESULT,
					new MyServicesResult(Collections.<ServiceInfo>emptyList(), 0, query.RequestId));
		}
	}
}
