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
 *  13  create vote     CreateVote from a member: the vote (ids from 1, status 0 open, version 1,
 *                      started now) is kept; every member online gets 160/18 VoteChanged (the
 *                      vote, its discussion, its chat message's id, its creator).
 *  14  cast vote       CastVote: kept as the member's choice; 160/17 ResponseVoteInfo with the
 *                      result to him, 160/19 VoteChanged to the other members online (they ask
 *                      again). Refused with 160/16 ErrorInfo (Error 1) when the vote is unknown,
 *                      not of a discussion of his, closed, already voted by him, or the options
 *                      are none, unknown, or several where the vote allows one.
 *  17  vote info       RequestVote: 160/17 ResponseVoteInfo, the VoteInfo when NeedVoteInfo or
 *                      the version differs, and the result (counts, voters, the asker's options).
 *                      (13 and 14 are VoteRequests', 16 to 19 the vote processors' numbers.)
 * Command 55, RequestMessage: answered with 55 ResponseMessage carrying, for each id asked for in
 * a discussion of the user, a MessageCS of command 160 whose content is the sub-command 8 and the
 * S2C ChatInfo (as ChatMessageAckProcessor reads it); ids not
 * found are left out.
 */
package stubserver;

import RalriZo.IdInfo;
import RalriZo.MessageCS;
import RalriZo.MessageIdList;
import RalriZo.ObjMessageIdList;
import RalriZo.RequestMessage;
import RalriZo.ResponseMessage;
import RalriZo.ResponseMessageIdList;

import Discussion.Vote.CastVote;
import Discussion.Vote.CreateVote;
import Discussion.Vote.ErrorInfo;
import Discussion.Vote.OptionResult;
import Discussion.Vote.RequestVote;
import Discussion.Vote.ResponseVoteInfo;
import Discussion.Vote.VoteChanged;
import Discussion.Vote.VoteInfo;
import Discussion.Vote.VoteOption;
import Discussion.Vote.VoteResult;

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
	public static final int SUB_CREATE_VOTE = 13;
	public static final int SUB_CAST_VOTE = 14;
	public static final int SUB_VOTE_ERROR = 16;
	public static final int SUB_VOTE_INFO = 17;
	public static final int SUB_VOTE_CHANGED = 18;
	public static final int SUB_VOTE_SYNC = 19;
	/** ResponseMessageIdList obj_type of discussions */
	private static final int OBJ_DISCUSSION = 1;

	private static final Wire WIRE = new Wire();

	/** One discussion: its title, its members in the order they joined, its messages by id. */
	static final class Discussion {
		final long id;
		final String title;
		final Set<Integer> members = new LinkedHashSet<Integer>();
		final Map<Long, com.sellevel.discussion.S2C.ChatInfo> messages = new LinkedHashMap<Long, com.sellevel.discussion.S2C.ChatInfo>();
		Long icon;

		Discussion(long id, String title) {
			this.id = id;
			this.title = title;
		}
	}

	/** One vote: as created, its chat message's id, and each voter's options. */
	static final class Vote {
		final VoteInfo info;
		final long messageId;
		final Map<Integer, List<Integer>> choices = new LinkedHashMap<Integer, List<Integer>>();

		Vote(VoteInfo info, long messageId) {
			this.info = info;
			this.messageId = messageId;
		}
	}

	/** the server whose online sessions these are; its lock guards them */
	private final ChatServer server;
	private final Map<Integer, ChatServer.Session> online;
	private final Map<Long, Discussion> discussions = new LinkedHashMap<Long, Discussion>();
	private long nextId = 70001;
	private final Map<Integer, Vote> votes = new LinkedHashMap<Integer, Vote>();
	private int nextVoteId = 1;
	/** ids of the messages the server makes (system messages, votes' chats), apart from the apps' */
	private long nextMessageId = 9000000001L;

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
			case SUB_CREATE_VOTE:
				createVote(session, WIRE.parseFrom(message, CreateVote.class));
				return;
			case SUB_CAST_VOTE:
				castVote(session, WIRE.parseFrom(message, CastVote.class));
				return;
			case SUB_VOTE_INFO:
				requestVote(session, WIRE.parseFrom(message, RequestVote.class));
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
			discussion.icon = request.Icon;
			discussions.put(discussion.id, discussion);
			arrival = arrival(discussion);
		}
		for (ChatServer.Session member : sessionsOf(discussion, 0)) {
			member.send(CMD_DISCUSSION, SUB_CREATE, arrival);
		}
	}

	/** The discussion as a member who joins it is told of it: its info and its members. */
	private NewDiscussionArrival arrival(Discussion discussion) {
		List<DiscussionMemberInfo> members = new ArrayList<DiscussionMemberInfo>();
		int position = 0;
		for (Integer member : discussion.members) {
			members.add(new DiscussionMemberInfo(member, position++));
		}
		int now = (int) (System.currentTimeMillis() / 1000L);
		return new NewDiscussionArrival(discussion.id,
				new DiscussionInfo(discussion.id, discussion.title, 0, 0, discussion.icon, 1, 1, now, 0, null, null),
				new DiscussionMemberList(discussion.id, members, 1));
	}

	private void createVote(ChatServer.Session session, CreateVote request) {
		int from = session.user.id;
		VoteInfo asked = request.Vote;
		Discussion discussion;
		Vote vote;
		synchronized (this) {
			discussion = asked == null || asked.DiscussionId == null ? null : discussions.get(asked.DiscussionId);
			if (discussion == null || !discussion.members.contains(from)) {
				session.send(CMD_DISCUSSION, SUB_VOTE_ERROR, new ErrorInfo(request.RequestId, 1));
				return;
			}
			VoteInfo info = new VoteInfo(asked.Title, asked.Description, asked.Icon, asked.Duration, asked.Flag == null ? 0 : asked.Flag,
					0, from, discussion.id, asked.Options, nextVoteId++, 1, (int) (System.currentTimeMillis() / 1000L));
			vote = new Vote(info, nextMessageId++);
			votes.put(info.VoteId, vote);
		}
		VoteChanged changed = new VoteChanged(vote.info.VoteId, 0, discussion.id, vote.messageId, from);
		for (ChatServer.Session member : sessionsOf(discussion, 0)) {
			member.send(CMD_DISCUSSION, SUB_VOTE_CHANGED, changed);
		}
	}

	private void castVote(ChatServer.Session session, CastVote request) {
		int from = session.user.id;
		Vote vote;
		Discussion discussion;
		VoteResult result;
		synchronized (this) {
			vote = request.VoteId == null ? null : votes.get(request.VoteId);
			discussion = vote == null ? null : discussions.get(vote.info.DiscussionId);
			List<Integer> options = request.OptionId == null ? Collections.<Integer>emptyList() : request.OptionId;
			if (discussion == null || !discussion.members.contains(from) || vote.info.Status != 0
					|| vote.choices.containsKey(from) || options.isEmpty() || (options.size() > 1 && vote.info.Flag == 0)
					|| !optionIds(vote).containsAll(options)) {
				session.send(CMD_DISCUSSION, SUB_VOTE_ERROR, new ErrorInfo(request.RequestId, 1));
				return;
			}
			vote.choices.put(from, new ArrayList<Integer>(options));
			result = result(vote, from);
		}
		session.send(CMD_DISCUSSION, SUB_VOTE_INFO, new ResponseVoteInfo(request.RequestId, null, result));
		VoteChanged changed = new VoteChanged(vote.info.VoteId, vote.info.Status, discussion.id, vote.messageId, vote.info.Creator);
		for (ChatServer.Session member : sessionsOf(discussion, from)) {
			member.send(CMD_DISCUSSION, SUB_VOTE_SYNC, changed);
		}
	}

	private void requestVote(ChatServer.Session session, RequestVote request) {
		ResponseVoteInfo response;
		synchronized (this) {
			Vote vote = request.VoteId == null ? null : votes.get(request.VoteId);
			Discussion discussion = vote == null ? null : discussions.get(vote.info.DiscussionId);
			if (discussion == null || !discussion.members.contains(session.user.id)) {
				session.send(CMD_DISCUSSION, SUB_VOTE_ERROR, new ErrorInfo(request.RequestId, 1));
				return;
			}
			boolean needInfo = Boolean.TRUE.equals(request.NeedVoteInfo) || !vote.info.Version.equals(request.Version);
			response = new ResponseVoteInfo(request.RequestId, needInfo ? vote.info : null, result(vote, session.user.id));
		}
		session.send(CMD_DISCUSSION, SUB_VOTE_INFO, response);
	}

	private static List<Integer> optionIds(Vote vote) {
		List<Integer> ids = new ArrayList<Integer>();
		for (VoteOption option : vote.info.Options) {
			ids.add(option.OptionId);
		}
		return ids;
	}

	/** The vote's counts by option, how many voted, and the options the user chose (none if he did not vote). */
	private static VoteResult result(Vote vote, int userId) {
		List<OptionResult> results = new ArrayList<OptionResult>();
		for (Integer option : optionIds(vote)) {
			int total = 0;
			for (List<Integer> choice : vote.choices.values()) {
				total += choice.contains(option) ? 1 : 0;
			}
			results.add(new OptionResult(option, total));
		}
		List<Integer> mine = vote.choices.get(userId);
		return new VoteResult(vote.info.VoteId, vote.info.Status, results, vote.info.Version, vote.choices.size(),
				mine == null ? Collections.<Integer>emptyList() : mine);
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
						messages.add(okio.ByteString.of(new MessageCS(CMD_DISCUSSION, okio.ByteString.of(withSub(SUB_CHAT, chat.toByteArray())), chat.MsgId,
								null, chat.UserId, null, discussion.id, null).toByteArray()));
					}
				}
			}
		}
		session.send(CMD_REQUEST_MESSAGE, new ResponseMessage(request.request_id, messages));
	}

	/** The message behind its sub-command, as a MessageCS's content carries it. */
	private static byte[] withSub(int sub, byte[] message) {
		byte[] content = new byte[message.length + 1];
		content[0] = (byte) sub;
		System.arraycopy(message, 0, content, 1, message.length);
		return content;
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
