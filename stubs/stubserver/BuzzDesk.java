/*
 * The stand-in chat server's desk for look-around and buzz (part of the stand-in for the maker's
 * chat server, see ChatServer). It keeps, in memory, the positions users reported and answers from
 * them.
 *
 * Served (client command -> answers):
 *   121 feature action  MobileFeatureAction:
 *                       - "submit": keeps the user's position (and when it was reported)
 *                       - "clear": forgets it
 *                       - "loc": 129 MobileUserLocationResponse, Action "loc", with the positions
 *                         of the users asked for (RequestLocationParam) that reported one
 *                       - "look": 129 MobileUserLocationResponse, Action "look", with the other
 *                         users who reported a position, nearest first, filtered by the gender
 *                         of FilterInfo, a page from the LookAroundCursor index at most Limit
 *                         long, and the cursor of the next page
 *                       - "radar": joins the radar (keeps the position sent); 129, Action "radar",
 *                         with the other users on the radar, nearest first, filtered by gender
 *                       - "flip": 129, Action "flip", with the other users who reported a
 *                         position, nearest first, filtered by gender (2: either), less the
 *                         FlipParam's DislikeUserIds, at most its Count
 *   165 buzz (routed)   0x0f post an item -> 0x0f the stored item
 *                       0x04 id list -> 0x04 the ids of my and my buddies' items (or one buddy's);
 *                         an item shared with circles (share mode 2) only to the members of those
 *                         circles of its poster
 *                       0x07 to 0x0c circles: CircleDesk
 *                       0x05 items -> 0x05 those items by poster
 *                       0x10 post a comment or like -> 0x10 the stored comment; the item's poster,
 *                         when another user and connected, gets 0x03 Notification "a_comment"
 *                       0x0e comment detail -> 0x0e the item's comments newer than a version
 *                       0x11 neighbours -> 0x11 the placed items nearest first
 */
package stubserver;

import Auth.Buddy.C2S.Filters;
import Auth.Buddy.C2S.FlipParam;
import com.sellevel.dailylife.BuzzLocationInfo;
import com.sellevel.dailylife.BuzzNeighboursResponse;
import com.sellevel.dailylife.CommentDetailResponse;
import com.sellevel.dailylife.Cursor;
import com.sellevel.dailylife.DailyItem;
import com.sellevel.dailylife.DailyItemsResponse;
import com.sellevel.dailylife.IDListResponse;
import com.sellevel.dailylife.PostComment;
import com.sellevel.dailylife.PostDailyItem;
import com.sellevel.dailylife.RequestBuzzNeighbours;
import com.sellevel.dailylife.RequestCommentDetail;
import com.sellevel.dailylife.RequestDailyItems;
import com.sellevel.dailylife.RequestIDList;
import com.sellevel.dailylife.RequestPublicAccountItem;
import com.sellevel.dailylife.ResponsePublicAccountItem;
import com.sellevel.dailylife.PublicAccountItem;
import com.sellevel.dailylife.UserCommentInfo;
import com.sellevel.dailylife.UserDailyItem;
import com.sellevel.onlinenotification.Notification;
import com.sellevel.onlinenotification.dailylife.CommentParam;
import Auth.Buddy.C2S.LookAroundCursor;
import Auth.Buddy.C2S.MobileFeatureAction;
import Auth.Buddy.C2S.RequestLocationParam;
import Auth.Buddy.S2C.MobileUserLocationResponse;
import Auth.Buddy.S2C.MobileUserLocationResponse$MobileUserLocationCryptoInfo;
import Auth.Buddy.S2C.MobileUserLocationResponse$MobileUserLocationInfo;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BuzzDesk {

	static final int CMD_FEATURE_ACTION = 121;
	static final int CMD_LOCATION_RESPONSE = 129;
	static final int CMD_BUZZ = 165;

	static final int SUB_COMMENT_NOTIFICATION = 0x03;
	static final int SUB_ID_LIST = 0x04;
	static final int SUB_ITEMS = 0x05;
	static final int SUB_PUBLIC_ACCOUNT_ITEMS = 0x0d;
	static final int SUB_COMMENT_DETAIL = 0x0e;
	static final int SUB_POST_ITEM = 0x0f;
	static final int SUB_POST_COMMENT = 0x10;
	static final int SUB_NEIGHBOURS = 0x11;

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

	/** A posted buzz item and its comments (likes among them). */
	static final class Item {
		final long id;
		final ChatServer.User poster;
		final DailyItem item;
		/** The poster's circles the item is shared with (share mode 2). */
		final List<Integer> circleIds;
		final List<UserCommentInfo> comments = new ArrayList<UserCommentInfo>();
		int commentVersion;

		Item(long id, ChatServer.User poster, DailyItem item, List<Integer> circleIds) {
			this.id = id;
			this.poster = poster;
			this.item = item;
			this.circleIds = circleIds;
		}

		/** The user sees the item: its poster, or a buddy of the poster in its audience. */
		boolean seenBy(ChatServer.User user, CircleDesk circles) {
			return poster == user || (user.buddies.contains(poster.id)
					&& (item.share_mode == null || item.share_mode != 2 || circles.inCircles(poster.id, circleIds, user.id)));
		}
	}

	/** Posted items by id, oldest first. */
	private final Map<Long, Item> items = new LinkedHashMap<Long, Item>();
	private final CircleDesk circles = new CircleDesk();
	private long nextItemId = 5001;
	private long nextCommentId = 9001;

	/** The session each user last sent a buzz command from, by user id: where notifications go. */
	private final Map<Integer, ChatServer.Session> sessions = new LinkedHashMap<Integer, ChatServer.Session>();

	/** Positions by user id. */
	private final Map<Integer, Position> positions = new LinkedHashMap<Integer, Position>();
	/** The users on the radar, with the position they ran it at, by user id. */
	private final Map<Integer, Position> radar = new LinkedHashMap<Integer, Position>();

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
		} else if ("radar".equals(action.Action)) {
			synchronized (this) {
				radar.put(me.id, new Position(me, action.Latitude, action.Longitude, now()));
			}
			session.send(CMD_LOCATION_RESPONSE, found("radar", me, action, radar, Collections.<Integer>emptyList(), Integer.MAX_VALUE));
		} else if ("flip".equals(action.Action)) {
			FlipParam param = WIRE.parseFrom(action.Param.toByteArray(), FlipParam.class);
			session.send(CMD_LOCATION_RESPONSE, found("flip", me, action, positions, param.DislikeUserIds, param.Count));
		} else if ("loc".equals(action.Action)) {
			session.send(CMD_LOCATION_RESPONSE, locations(action));
		} else {
			ChatServer.log("feature action " + action.Action + " not served");
		}
	}

	/**
	 * "loc": the positions of the users asked for (RequestLocationParam) that reported one, as the
	 * app reads them (CryptoUser: with its all-zero keys a coordinate goes as its double's bits).
	 */
	private synchronized MobileUserLocationResponse locations(MobileFeatureAction action) throws IOException {
		List<MobileUserLocationResponse$MobileUserLocationCryptoInfo> users =
				new ArrayList<MobileUserLocationResponse$MobileUserLocationCryptoInfo>();
		int now = now();
		for (Integer id : WIRE.parseFrom(action.Param.toByteArray(), RequestLocationParam.class).UserIds) {
			Position position = positions.get(id);
			if (position != null) {
				users.add(new MobileUserLocationResponse$MobileUserLocationCryptoInfo(id, Double.doubleToLongBits(position.latitude),
						Double.doubleToLongBits(position.longitude), now - position.time));
			}
		}
		return new MobileUserLocationResponse("loc", Collections.<MobileUserLocationResponse$MobileUserLocationInfo>emptyList(),
				action.RequestId, null, users);
	}

	/** The other users of the pool nearest the action's point first, of its gender (0 or 1), less those left out, at most limit. */
	private MobileUserLocationResponse found(String type, ChatServer.User me, MobileFeatureAction action, Map<Integer, Position> pool,
			List<Integer> leftOut, int limit) {
		final float latitude = action.Latitude;
		final float longitude = action.Longitude;
		Integer gender = action.FilterInfo == null ? null : action.FilterInfo.Gender;
		List<Position> found = new ArrayList<Position>();
		synchronized (this) {
			for (Position position : pool.values()) {
				if (position.user != me && !leftOut.contains(position.user.id)
						&& (gender == null || gender > 1 || gender.equals(position.user.gender))) {
					found.add(position);
				}
			}
		}
		Collections.sort(found, new Comparator<Position>() {
			@Override
			public int compare(Position a, Position b) {
				return Double.compare(distance(latitude, longitude, a), distance(latitude, longitude, b));
			}
		});
		int now = now();
		List<MobileUserLocationResponse$MobileUserLocationInfo> users =
				new ArrayList<MobileUserLocationResponse$MobileUserLocationInfo>();
		for (Position position : found.subList(0, Math.min(limit, found.size()))) {
			users.add(new MobileUserLocationResponse$MobileUserLocationInfo(position.user.id, position.latitude,
					position.longitude, now - position.time, position.user.avatar, null, null));
		}
		return new MobileUserLocationResponse(type, users, action.RequestId, null,
				Collections.<MobileUserLocationResponse$MobileUserLocationCryptoInfo>emptyList());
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

	void buzz(ChatServer.Session session, byte[] body) throws IOException {
		int sub = body.length == 0 ? -1 : body[0] & 0xff;
		byte[] data = Arrays.copyOfRange(body, Math.min(1, body.length), body.length);
		ChatServer.User me = session.user;
		synchronized (this) {
			sessions.put(me.id, session);
		}
		switch (sub) {
			case SUB_POST_ITEM:
				postItem(session, me, WIRE.parseFrom(data, PostDailyItem.class));
				return;
			case SUB_ID_LIST:
				send(session, SUB_ID_LIST, idList(me, WIRE.parseFrom(data, RequestIDList.class)));
				return;
			case SUB_ITEMS: {
				RequestDailyItems request = WIRE.parseFrom(data, RequestDailyItems.class);
				send(session, SUB_ITEMS, new DailyItemsResponse(request.request_id, byPoster(request.item_ids)));
				return;
			}
			case SUB_PUBLIC_ACCOUNT_ITEMS: {
				RequestPublicAccountItem request = WIRE.parseFrom(data, RequestPublicAccountItem.class);
				send(session, SUB_PUBLIC_ACCOUNT_ITEMS, new ResponsePublicAccountItem(request.request_id,
						Collections.<PublicAccountItem>emptyList(), request.version));
				return;
			}
			case SUB_POST_COMMENT:
				postComment(session, me, WIRE.parseFrom(data, PostComment.class));
				return;
			case SUB_COMMENT_DETAIL:
				send(session, SUB_COMMENT_DETAIL, commentDetail(WIRE.parseFrom(data, RequestCommentDetail.class)));
				return;
			case SUB_NEIGHBOURS:
				send(session, SUB_NEIGHBOURS, neighbours(WIRE.parseFrom(data, RequestBuzzNeighbours.class)));
				return;
			case CircleDesk.SUB_REQUEST_CIRCLES:
			case CircleDesk.SUB_ADD_CIRCLE:
			case CircleDesk.SUB_UPDATE_CIRCLE:
			case CircleDesk.SUB_REMOVE_CIRCLE:
			case CircleDesk.SUB_ADD_MEMBER:
			case CircleDesk.SUB_REMOVE_MEMBER:
				circles.circle(session, sub, data);
				return;
			default:
				ChatServer.log("command 165/" + sub + " not served");
		}
	}

	private void postItem(ChatServer.Session session, ChatServer.User me, PostDailyItem post) throws IOException {
		Item item;
		synchronized (this) {
			DailyItem posted = post.item;
			long id = nextItemId++;
			item = new Item(id, me, new DailyItem(id, posted.basic_info, posted.photo_info, posted.memo,
					posted.share_mode, posted.mention_user_ids, posted.report_loc_info), post.circle_ids);
			items.put(item.id, item);
		}
		send(session, SUB_POST_ITEM, new DailyItemsResponse(post.request_id,
				Collections.singletonList(new UserDailyItem(me.id, Collections.singletonList(item.item)))));
	}

	/** The ids of the items the user may see in the timeline asked for, newest first. */
	private synchronized IDListResponse idList(ChatServer.User me, RequestIDList request) {
		List<Long> visible = new ArrayList<Long>();
		for (Item item : items.values()) {
			boolean asked = request.buddy_id != null && request.buddy_id != 0 ? item.poster.id == request.buddy_id
					: item.poster == me || me.buddies.contains(item.poster.id);
			if (asked && item.seenBy(me, circles)) {
				visible.add(0, item.id);
			}
		}
		int from = request.cursor_info != null && request.cursor_info.seq_no != null ? request.cursor_info.seq_no : 0;
		int count = request.item_count != null && request.item_count > 0 ? request.item_count : visible.size();
		int to = Math.min(visible.size(), from + count);
		List<Long> ids = from < to ? new ArrayList<Long>(visible.subList(from, to)) : new ArrayList<Long>();
		return new IDListResponse(request.request_id, ids, new Cursor(Math.max(from, to), null), ids.size(), null, null,
				request.buddy_id, Collections.<Long>emptyList());
	}

	synchronized boolean located(int userId) {
		return positions.containsKey(userId);
	}

	/** The items the user posted, oldest first. */
	synchronized List<DailyItem> postedBy(int userId) {
		List<DailyItem> posted = new ArrayList<DailyItem>();
		for (Item item : items.values()) {
			if (item.poster.id == userId) {
				posted.add(item.item);
			}
		}
		return posted;
	}

	private synchronized List<UserDailyItem> byPoster(List<Long> ids) {
		Map<Integer, List<DailyItem>> byPoster = new LinkedHashMap<Integer, List<DailyItem>>();
		for (Long id : ids) {
			Item item = items.get(id);
			if (item == null) {
				continue;
			}
			List<DailyItem> list = byPoster.get(item.poster.id);
			if (list == null) {
				list = new ArrayList<DailyItem>();
				byPoster.put(item.poster.id, list);
			}
			list.add(item.item);
		}
		List<UserDailyItem> result = new ArrayList<UserDailyItem>();
		for (Map.Entry<Integer, List<DailyItem>> entry : byPoster.entrySet()) {
			result.add(new UserDailyItem(entry.getKey(), entry.getValue()));
		}
		return result;
	}

	private void postComment(ChatServer.Session session, ChatServer.User me, PostComment post) throws IOException {
		UserCommentInfo comment;
		Item item;
		synchronized (this) {
			item = post.item_id == null ? null : items.get(post.item_id);
			if (item == null) {
				comment = null;
			} else {
				item.commentVersion++;
				comment = new UserCommentInfo(me.id, post.comment, nextCommentId++, item.commentVersion, item.id);
				item.comments.add(comment);
			}
		}
		if (comment == null) {
			send(session, SUB_POST_COMMENT, new CommentDetailResponse(post.item_id,
					Collections.<UserCommentInfo>emptyList(), null));
			return;
		}
		send(session, SUB_POST_COMMENT, new CommentDetailResponse(item.id, Collections.singletonList(comment),
				comment.version));
		ChatServer.Session poster;
		synchronized (this) {
			poster = item.poster == me ? null : sessions.get(item.poster.id);
		}
		if (poster != null) {
			CommentParam param = new CommentParam(item.id, comment.comment_id);
			send(poster, SUB_COMMENT_NOTIFICATION, new Notification("a_comment", okio.ByteString.of(param.toByteArray()),
					(long) me.id, null));
		}
	}

	private synchronized CommentDetailResponse commentDetail(RequestCommentDetail request) {
		Item item = request.item_id == null ? null : items.get(request.item_id);
		if (item == null) {
			return new CommentDetailResponse(request.item_id, Collections.<UserCommentInfo>emptyList(), null);
		}
		int since = request.version == null ? 0 : request.version;
		List<UserCommentInfo> newer = new ArrayList<UserCommentInfo>();
		for (UserCommentInfo comment : item.comments) {
			if (comment.version > since) {
				newer.add(comment);
			}
		}
		return new CommentDetailResponse(item.id, newer, item.commentVersion);
	}

	private synchronized BuzzNeighboursResponse neighbours(RequestBuzzNeighbours request) {
		final float latitude = request.latitude == null ? 0f : request.latitude;
		final float longitude = request.longitude == null ? 0f : request.longitude;
		int oldest = request.valid_time_interval == null || request.valid_time_interval <= 0 ? 0
				: now() - request.valid_time_interval;
		List<Item> placed = new ArrayList<Item>();
		for (Item item : items.values()) {
			if (item.item.basic_info == null || item.item.basic_info.address == null
					|| item.item.basic_info.address.latitude == null || item.item.basic_info.address.longitude == null) {
				continue;
			}
			Integer time = item.item.basic_info.timestamp;
			if (time != null && time >= oldest) {
				placed.add(item);
			}
		}
		Collections.sort(placed, new Comparator<Item>() {
			@Override
			public int compare(Item a, Item b) {
				return Double.compare(distance(latitude, longitude, a.item.basic_info.address.latitude,
						a.item.basic_info.address.longitude), distance(latitude, longitude,
						b.item.basic_info.address.latitude, b.item.basic_info.address.longitude));
			}
		});
		int from = request.cursor_pos == null ? 0 : request.cursor_pos;
		List<BuzzLocationInfo> found = new ArrayList<BuzzLocationInfo>();
		for (int i = from; i < placed.size(); i++) {
			Item item = placed.get(i);
			found.add(new BuzzLocationInfo(item.id, item.item.basic_info.address.latitude,
					item.item.basic_info.address.longitude, item.item.basic_info.timestamp, null, null));
		}
		return new BuzzNeighboursResponse(request.request_id, 0, null, found, Math.max(from, placed.size()));
	}

	/** [length][165][sub-command][Wire body], as the app's routed commands come. */
	private static void send(ChatServer.Session session, int sub, Message reply) throws IOException {
		session.send(CMD_BUZZ, sub, reply);
	}

	private static double distance(float latitude, float longitude, float otherLatitude, float otherLongitude) {
		double dLat = otherLatitude - latitude;
		double dLon = otherLongitude - longitude;
		return dLat * dLat + dLon * dLon;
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
