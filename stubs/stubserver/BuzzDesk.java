/*
 * The stand-in chat server's desk for look-around and buzz (part of the stand-in for the maker's
 * chat server, see ChatServer). It keeps, in memory, the positions users reported and answers from
 * them.
 *
 * Served (client command -> answers):
 *   121 feature action  MobileFeatureAction:
 *                       - "submit": keeps the user's position (and when it was reported)
 *                       - "clear": forgets it
 *                       - "look": 129 MobileUserLocationResponse, Action "look", with the other
 *                         users who reported a position, nearest first, filtered by the gender
 *                         of FilterInfo, a page from the LookAroundCursor index at most Limit
 *                         long, and the cursor of the next page
 */
package stubserver;

import Auth.Buddy.C2S.Filters;
import Auth.Buddy.C2S.LookAroundCursor;
import Auth.Buddy.C2S.MobileFeatureAction;
import Auth.Buddy.S2C.MobileUserLocationResponse;
import Auth.Buddy.S2C.MobileUserLocationResponse$MobileUserLocationCryptoInfo;
import Auth.Buddy.S2C.MobileUserLocationResponse$MobileUserLocationInfo;

import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BuzzDesk {

	static final int CMD_FEATURE_ACTION = 121;
	static final int CMD_LOCATION_RESPONSE = 129;

	private static final Wire WIRE = new Wire();

	/** A reported position. */
	static final class Position {
		final ChatServer.User user;
		final float latitude;
		final float longitude;
		final int time;

		Position(ChatServer.User user, float latitude, float longitude, int time) {
			this.user = user;
			this.latitude = latitude;
			this.longitude = longitude;
			this.time = time;
		}
	}

	/** Positions by user id. */
	private final Map<Integer, Position> positions = new LinkedHashMap<Integer, Position>();

	void featureAction(ChatServer.Session session, byte[] body) throws IOException {
		MobileFeatureAction action = WIRE.parseFrom(body, MobileFeatureAction.class);
		ChatServer.User me = session.user;
		if ("submit".equals(action.Action)) {
			if (action.Latitude != null && action.Longitude != null) {
				synchronized (this) {
					positions.put(me.id, new Position(me, action.Latitude, action.Longitude, now()));
				}
			}
		} else if ("clear".equals(action.Action)) {
			synchronized (this) {
				positions.remove(me.id);
			}
		} else if ("look".equals(action.Action)) {
			session.send(CMD_LOCATION_RESPONSE, look(me, action));
		} else {
			ChatServer.log("feature action " + action.Action + " not served");
		}
	}

	private MobileUserLocationResponse look(ChatServer.User me, MobileFeatureAction action) throws IOException {
		final float latitude;
		final float longitude;
		List<Position> found = new ArrayList<Position>();
		synchronized (this) {
			Position mine = positions.get(me.id);
			if (action.Latitude != null && action.Longitude != null) {
				latitude = action.Latitude;
				longitude = action.Longitude;
			} else if (mine != null) {
				latitude = mine.latitude;
				longitude = mine.longitude;
			} else {
				latitude = 0f;
				longitude = 0f;
			}
			Filters filters = action.FilterInfo;
			for (Position position : positions.values()) {
				if (position.user == me) {
					continue;
				}
				if (filters != null && filters.Gender != null && !filters.Gender.equals(position.user.gender)) {
					continue;
				}
				found.add(position);
			}
		}
		Collections.sort(found, new Comparator<Position>() {
			@Override
			public int compare(Position a, Position b) {
				return Double.compare(distance(latitude, longitude, a), distance(latitude, longitude, b));
			}
		});
		int index = 0;
		int limit = found.size();
		if (action.Param != null) {
			LookAroundCursor cursor = WIRE.parseFrom(action.Param.toByteArray(), LookAroundCursor.class);
			if (cursor.index != null) {
				index = cursor.index;
			}
			if (cursor.Limit != null && cursor.Limit > 0) {
				limit = cursor.Limit;
			}
		}
		int end = Math.min(found.size(), index + limit);
		int now = now();
		List<MobileUserLocationResponse$MobileUserLocationInfo> users =
				new ArrayList<MobileUserLocationResponse$MobileUserLocationInfo>();
		for (int i = index; i < end; i++) {
			Position position = found.get(i);
			users.add(new MobileUserLocationResponse$MobileUserLocationInfo(position.user.id, position.latitude,
					position.longitude, now - position.time, position.user.avatar, null, null));
		}
		okio.ByteString next = okio.ByteString.of(new LookAroundCursor(Math.max(end, index), latitude, longitude, null)
				.toByteArray());
		return new MobileUserLocationResponse("look", users, action.RequestId, next,
				Collections.<MobileUserLocationResponse$MobileUserLocationCryptoInfo>emptyList());
	}

	/** Squared distance in degrees, enough to order by nearness. */
	private static double distance(float latitude, float longitude, Position position) {
		double dLat = position.latitude - latitude;
		double dLon = position.longitude - longitude;
		return dLat * dLat + dLon * dLon;
	}

	private static int now() {
		return (int) (System.currentTimeMillis() / 1000L);
	}
}
