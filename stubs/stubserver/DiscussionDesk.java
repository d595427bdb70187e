/*
 * The discussion (group chat) part of the stand-in chat server (ChatServer routes these commands
 * here from a logged-in session): keeps the discussions, their members and their messages, and
 * passes each message on to the other members.
 *
 * Command 160, routed by its sub-command:
 *   1  create          CreateDiscussion: a discussion of the sender and the users of InviteList;
 *                      each member online gets 160/1 NewDiscussionArrival (id, title, members).
 *                      Sub-command 1 is this project's choice (the first commit names none):
 *                      the app's new-chat screen sends it (DiscussionManager.createDiscussion).
 *   8  chat            ChatInfo from a member: kept under its MsgId; 160/9 ChatInfoAck to the
 *                      sender (9 is this project's choice), and (the first time the MsgId
 *                      comes) to each other member online 53
 *                      ResponseMessageIdList (obj_type 1: the discussion and the message's id),
 *                      as GroupMessageIdSyncProcessor reads it.
 * Command 55, RequestMessage: answered with 55 ResponseMessage carrying, for each id asked for in
 * a discussion of the user, a MessageCS of command 160 whose content is the sub-command 8 and the
 * S2C ChatInfo (as ChatMessageAckProcessor reads it); ids not found are left out.
 */
package stubserver;

import RalriZo.IdInfo;
import RalriZo.MessageCS;
import RalriZo.MessageIdList;
import RalriZo.ObjMessageIdList;
import RalriZo.RequestMessage;
import RalriZo.ResponseMessage;
import RalriZo.ResponseMessageIdList;

import com.sellevel.discussion.C2S.ChatInfo;
import com.sellevel.discussion.C2S.CreateDiscussion;
import com.sellevel.discussion.S2C.ChatInfoAck;
import com.sellevel.discussion.S2C.DiscussionInfo;
import com.sellevel.discussion.S2C.DiscussionMemberInfo;
import com.sellevel.discussion.S2C.DiscussionMemberList;
import com.sellevel.discussion.S2C.NewDiscussionArrival;

import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DiscussionDesk {

	public static final int CMD_DISCUSSION = 160;
	public static final int CMD_REQUEST_MESSAGE = 55;
	public static final int CMD_MESSAGE_IDS = 53;
	public static final int SUB_CREATE = 1;
	public static final int SUB_CHAT = 8;
	public static final int SUB_CHAT_ACK = 9;
	/** ResponseMessageIdList obj_type of discussions */
	private static final int OBJ_DISCUSSION = 1;

	private static final Wire WIRE = new Wire();

	/** One discussion: its title, its members in the order they joined, its messages by id. */
	static final class Discussion {
		final long id;
		final String title;
		final Set<Integer> members = new LinkedHashSet<Integer>();
		final Map<Long, com.sellevel.discussion.S2C.ChatInfo> messages = new LinkedHashMap<Long, com.sellevel.discussion.S2C.ChatInfo>();

		Discussion(long id, String title) {
			this.id = id;
			this.title = title;
		}
	}

	/** the server whose online sessions these are; its lock guards them */
	private final ChatServer server;
	private final Map<Integer, ChatServer.Session> online;
	private final Map<Long, Discussion> discussions = new LinkedHashMap<Long, Discussion>();
	private long nextId = 70001;

	DiscussionDesk(ChatServer server, Map<Integer, ChatServer.Session> online) {
		this.server = server;
		this.online = online;
	}

	/** The members of the discussion, in the order they joined (empty for none). */
	public synchronized List<Integer> members(long discussionId) {
		Discussion discussion = discussions.get(discussionId);
		return discussion == null ? Collections.<Integer>emptyList() : new ArrayList<Integer>(discussion.members);
	}

	/** The ids of the discussions the user is a member of. */
	public synchronized List<Long> discussionsOf(int userId) {
		List<Long> ids = new ArrayList<Long>();
		for (Discussion discussion : discussions.values()) {
			if (discussion.members.contains(userId)) {
				ids.add(discussion.id);
			}
		}
		return ids;
	}

	/** The contents of the discussion's messages, oldest first, as the members sent them. */
	public synchronized List<byte[]> contents(long discussionId) {
		List<byte[]> contents = new ArrayList<byte[]>();
		Discussion discussion = discussions.get(discussionId);
		if (discussion != null) {
			for (com.sellevel.discussion.S2C.ChatInfo chat : discussion.messages.values()) {
				contents.add(chat.Content == null ? new byte[0] : chat.Content.toByteArray());
			}
		}
		return contents;
	}

	/** Handles one packet of command 160 (the sub-command first) from a logged-in session. */
	void handle(ChatServer.Session session, byte[] body) throws IOException {
		if (body.length < 1) {
			return;
		}
		byte[] message = Arrays.copyOfRange(body, 1, body.length);
		switch (body[0] & 0xff) {
			case SUB_CREATE:
				create(session, WIRE.parseFrom(message, CreateDiscussion.class));
				return;
			case SUB_CHAT:
				chat(session, WIRE.parseFrom(message, ChatInfo.class));
				return;
			default:
				ChatServer.log("discussion sub-command " + (body[0] & 0xff) + " not served");
		}
	}

	private void create(ChatServer.Session session, CreateDiscussion request) {
		Discussion discussion;
		NewDiscussionArrival arrival;
		synchronized (this) {
			discussion = new Discussion(nextId++, request.Title == null ? "" : request.Title);
			discussion.members.add(session.user.id);
			if (request.InviteList != null) {
				discussion.members.addAll(request.InviteList);
			}
			discussions.put(discussion.id, discussion);
			List<DiscussionMemberInfo> members = new ArrayList<DiscussionMemberInfo>();
			int position = 0;
			for (Integer member : discussion.members) {
				members.add(new DiscussionMemberInfo(member, position++));
			}
			int now = (int) (System.currentTimeMillis() / 1000L);
			arrival = new NewDiscussionArrival(discussion.id,
					new DiscussionInfo(discussion.id, discussion.title, 0, 0, request.Icon, 1, 1, now, 0, null, null),
					new DiscussionMemberList(discussion.id, members, 1));
		}
		for (ChatServer.Session member : sessionsOf(discussion, 0)) {
			member.send(CMD_DISCUSSION, SUB_CREATE, arrival);
		}
	}

	private void chat(ChatServer.Session session, ChatInfo chat) {
		int from = session.user.id;
		Discussion discussion;
		synchronized (this) {
			discussion = chat.DiscussionId == null ? null : discussions.get(chat.DiscussionId);
			if (discussion == null || !discussion.members.contains(from) || chat.MsgId == null) {
				return;
			}
			if (discussion.messages.containsKey(chat.MsgId)) {
				// sent again before the ack came: acked again, the members were told already
				session.send(CMD_DISCUSSION, SUB_CHAT_ACK, new ChatInfoAck(chat.MsgId));
				return;
			}
			discussion.messages.put(chat.MsgId, new com.sellevel.discussion.S2C.ChatInfo(discussion.id, from, chat.Content,
					(int) (System.currentTimeMillis() / 1000L), chat.MsgId, chat.type, chat.Options));
		}
		session.send(CMD_DISCUSSION, SUB_CHAT_ACK, new ChatInfoAck(chat.MsgId));
		ResponseMessageIdList ids = new ResponseMessageIdList(OBJ_DISCUSSION, new MessageIdList(Collections.singletonList(
				new ObjMessageIdList(discussion.id, Collections.singletonList(new IdInfo(chat.MsgId, from))))));
		for (ChatServer.Session member : sessionsOf(discussion, from)) {
			member.send(CMD_MESSAGE_IDS, ids);
		}
	}

	/** Command 55: the bodies of the messages asked for, from the user's discussions. */
	void requestMessage(ChatServer.Session session, byte[] body) throws IOException {
		RequestMessage request = WIRE.parseFrom(body, RequestMessage.class);
		List<okio.ByteString> messages = new ArrayList<okio.ByteString>();
		synchronized (this) {
			for (IdInfo id : request.ids == null ? Collections.<IdInfo>emptyList() : request.ids) {
				for (Discussion discussion : discussions.values()) {
					com.sellevel.discussion.S2C.ChatInfo chat = discussion.messages.get(id.message_id);
					if (chat != null && discussion.members.contains(session.user.id)) {
						byte[] info = chat.toByteArray();
						byte[] content = new byte[info.length + 1];
						content[0] = SUB_CHAT;
						System.arraycopy(info, 0, content, 1, info.length);
						messages.add(okio.ByteString.of(new MessageCS(CMD_DISCUSSION, okio.ByteString.of(content), chat.MsgId,
								null, chat.UserId, null, discussion.id, null).toByteArray()));
					}
				}
			}
		}
		session.send(CMD_REQUEST_MESSAGE, new ResponseMessage(request.request_id, messages));
	}

	/** The sessions online of the discussion's members but the one given (0 for none). */
	private List<ChatServer.Session> sessionsOf(Discussion discussion, int but) {
		List<Integer> members;
		synchronized (this) {
			members = new ArrayList<Integer>(discussion.members);
		}
		List<ChatServer.Session> sessions = new ArrayList<ChatServer.Session>();
		synchronized (server) {
			for (Integer member : members) {
				ChatServer.Session session = online.get(member);
				if (member != but && session != null) {
					sessions.add(session);
				}
			}
		}
		return sessions;
	}
}
