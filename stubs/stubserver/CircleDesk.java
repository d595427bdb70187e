/*
 * The circles part of the stand-in chat server (BuzzDesk routes the buzz command's circle
 * sub-commands here): keeps each user's circles (a name and member ids, under an id the desk
 * gives) and answers from that state.
 *
 *   165 buzz  0x07 RequestCircles       -> 0x07 CirclesResponse: the user's circles
 *             0x08 AddCircle            -> 0x08 the circle is kept under a new id; the user's circles
 *             0x09 UpdateCircleInfo     -> 0x09 the circle takes the new name; the user's circles
 *             0x0a RemoveCircle         -> 0x0a the circles are forgotten; the user's circles
 *             0x0b AddCircleMember      -> 0x0b the users join the circle; the user's circles
 *             0x0c RemoveCircleMember   -> 0x0c the users leave the circle; the user's circles
 * Only the owner's own circles change; each answer carries the request id and the circles'
 * version, which every change raises.
 */
package stubserver;

import com.sellevel.dailylife.AddCircle;
import com.sellevel.dailylife.AddCircleMember;
import com.sellevel.dailylife.Circle;
import com.sellevel.dailylife.CirclesResponse;
import com.sellevel.dailylife.RemoveCircle;
import com.sellevel.dailylife.RemoveCircleMember;
import com.sellevel.dailylife.RequestCircles;
import com.sellevel.dailylife.UpdateCircleInfo;

import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CircleDesk {

	static final int SUB_REQUEST_CIRCLES = 0x07;
	static final int SUB_ADD_CIRCLE = 0x08;
	static final int SUB_UPDATE_CIRCLE = 0x09;
	static final int SUB_REMOVE_CIRCLE = 0x0a;
	static final int SUB_ADD_MEMBER = 0x0b;
	static final int SUB_REMOVE_MEMBER = 0x0c;

	private static final Wire WIRE = new Wire();

	/** A user's circle. */
	static final class Kept {
		final int id;
		final int owner;
		String name;
		final Set<Integer> members = new LinkedHashSet<Integer>();

		Kept(int id, int owner, String name) {
			this.id = id;
			this.owner = owner;
			this.name = name;
		}
	}

	/** Circles by id, oldest first. */
	private final Map<Integer, Kept> circles = new LinkedHashMap<Integer, Kept>();
	private int nextId = 301;
	private int version;

	void circle(ChatServer.Session session, int sub, byte[] data) throws IOException {
		int me = session.user.id;
		okio.ByteString requestId;
		synchronized (this) {
			switch (sub) {
				case SUB_REQUEST_CIRCLES:
					requestId = WIRE.parseFrom(data, RequestCircles.class).request_id;
					break;
				case SUB_ADD_CIRCLE: {
					AddCircle add = WIRE.parseFrom(data, AddCircle.class);
					Kept kept = new Kept(nextId++, me, add.circle.name);
					kept.members.addAll(add.circle.user_ids);
					circles.put(kept.id, kept);
					version++;
					requestId = add.request_id;
					break;
				}
				case SUB_UPDATE_CIRCLE: {
					UpdateCircleInfo update = WIRE.parseFrom(data, UpdateCircleInfo.class);
					Kept kept = owned(me, update.circle.id);
					if (kept != null) {
						kept.name = update.circle.name;
						version++;
					}
					requestId = update.request_id;
					break;
				}
				case SUB_REMOVE_CIRCLE: {
					RemoveCircle remove = WIRE.parseFrom(data, RemoveCircle.class);
					for (Integer id : remove.circle_ids) {
						if (owned(me, id) != null) {
							circles.remove(id);
							version++;
						}
					}
					requestId = remove.request_id;
					break;
				}
				case SUB_ADD_MEMBER: {
					AddCircleMember add = WIRE.parseFrom(data, AddCircleMember.class);
					members(owned(me, add.circle_id), add.user_ids, true);
					requestId = add.request_id;
					break;
				}
				case SUB_REMOVE_MEMBER: {
					RemoveCircleMember remove = WIRE.parseFrom(data, RemoveCircleMember.class);
					members(owned(me, remove.circle_id), remove.user_ids, false);
					requestId = remove.request_id;
					break;
				}
				default:
					return;
			}
		}
		session.send(BuzzDesk.CMD_BUZZ, sub, new CirclesResponse(requestId, circlesOf(me), version));
	}

	/** The users join (or leave) the circle, when it is one of the user's. */
	private void members(Kept kept, List<Integer> userIds, boolean join) {
		if (kept != null) {
			if (join) {
				kept.members.addAll(userIds);
			} else {
				kept.members.removeAll(userIds);
			}
			version++;
		}
	}

	/** The owner's circle of that id, or null. */
	private Kept owned(int owner, Integer id) {
		Kept kept = id == null ? null : circles.get(id);
		return kept != null && kept.owner == owner ? kept : null;
	}

	synchronized List<Circle> circlesOf(int owner) {
		List<Circle> list = new ArrayList<Circle>();
		for (Kept kept : circles.values()) {
			if (kept.owner == owner) {
				list.add(new Circle(kept.name, kept.id, new ArrayList<Integer>(kept.members), version, owner, null));
			}
		}
		return list;
	}

	/** The user is in one of the owner's circles of these ids. */
	synchronized boolean inCircles(int owner, List<Integer> circleIds, int userId) {
		for (Integer id : circleIds) {
			Kept kept = owned(owner, id);
			if (kept != null && kept.members.contains(userId)) {
				return true;
			}
		}
		return false;
	}
}
