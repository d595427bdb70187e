/*
 * Stand-in for the bars (forums) part of the maker's chat server: command 163, whose first body
 * byte is a sub-command, both ways. It keeps bars, their members, threads and posts in memory and
 * computes every answer from them and from what the clients sent.
 *
 * Served sub-commands (each answered under its own number):
 *   1  update a bar      CreateBar (barid, BarExtraInfo: icon, cover, description): the bar's owner
 *                        or an admin sets its extra info, which its bar info then carries;
 *                        CommonAck with the bar id, error 16 (no such bar), 11 (not the owner or
 *                        an admin)
 *   2  bar info          ResponseBarInfo of the asked bars (status 1 for a bar that does not exist)
 *   3  recommended       ResponseRecommended: every bar by member count, the newest threads
 *   4  my bars           ResponseMemberInfo: the user's memberships
 *   6  search bars       SearchBar: ResponseObjidList of the bars whose name holds the keyword
 *                        (any case), in the order they were made
 *   7  categories        ResponseCategory: the categories with their bar counts, and the names
 *                        and ids of their bars (CategoryExtraInfo2)
 *   9  create a bar      CreateBar: a bar of that name owned by the user; CommonAck with its id
 *   11 notifications     ResponseNotification: the user's notifications not yet acked, in one
 *                        Notification under the request's id (a new floor in the user's thread by
 *                        someone else is a NewPost reply notification to the thread's author)
 *   12 ack notifications CommonAck: the notifications sent under that request id are acked and
 *                        no longer sent
 *   16 member info       ResponseMemberInfo of the user in the bar
 *   17 join              ResponseMemberInfo with the new membership; error 16 (no such bar) or 12
 *                        (the user is in maxBarsPerUser bars already)
 *   18 leave             CommonAck with the bar id
 *   19 bar admin        UpdateBarMember: the bar's owner makes a member an admin (status 0) or a
 *                        member again (any other status); CommonAck, error 16 (no such bar), 5 (not
 *                        the owner), 22 (not a member)
 *   21 check in          ResponseMemberInfo with the score added; error 2 on a second check-in the
 *                        same day
 *   24 kick, 25 ban   UpdateBarMember: the bar's owner or an admin kicks or bans a member for
 *                        recoverytime seconds: the member leaves the bar, is told by a Kick or Ban
 *                        warning notification (UpdateMemberExtraInfo: the reason, the time it
 *                        ends) and can't join or post in it until then (error 10 kicked, 9
 *                        banned; member info tells the status and that time); CommonAck with the
 *                        bar id (kick) or the user id (ban), error 16, 22 (not a member), 11 (the
 *                        sender is not the owner or an admin, or the member is)
 *   23 member list       RequestObjectList: ResponseMemberInfo of the bar's members in the order they
 *                        joined, by cursor (none after the last page), error 16 (no such bar)
 *   32 new thread        CreatePost: a thread of the bar (title from threadprotoinfo, text from
 *                        protoinfo) by the user; CommonAck with its id, error 16 (no such bar)
 *   33 delete a thread   DelObj (the thread as objtid, its bar as superiorid): the thread leaves the
 *                        bar; CommonAck, error 17 (no such thread in the bar), 11 (neither its
 *                        author nor the bar's owner or an admin)
 *   35 thread info       ResponseThreadInfo of the asked threads
 *   36 thread list       ResponseThreadInfo: a bar's threads, newest first, by cursor
 *   51 post info         ResponsePostInfo of the asked posts
 *   48 new post          CreatePost: a floor added to the thread by the user (its text and
 *                        attachments); CommonAck with its id and floor number (data), error 17
 *                        (no such thread)
 *   49 delete a post     DelObj (the post as objtid, its thread as superiorid): the floor leaves the
 *                        thread (later floors keep their numbers); CommonAck, error 17 (no such
 *                        thread), 18 (no such post in it), 11 (neither its author nor the bar's
 *                        owner or an admin)
 *   50 edit a post       CreatePost (threadid, postid, the new protoinfo; the first floor's edit
 *                        also threadprotoinfo, the thread's new title): the floor takes the new
 *                        text and attachments; CommonAck with its id, errors as 49's
 *   52 thread's posts    ResponsePostInfo: a thread's posts in floor order, by cursor
 *   56 author's posts    ResponsePostInfo: the posts of the asked user in the thread, floor order
 *   64 comment           CreateComment: a comment by the user on a post; CommonAck with its id,
 *                        error 18 (no such post)
 *   65 comment info      ResponseCommentInfo of the asked comments
 *   66 post's comments   ResponseCommentInfo: a post's comments, oldest first, by cursor (none
 *                        after the last page)
 *   67 brief comments    ResponseCommentInfo: a post's first three comments
 *   68 delete a comment  DelObj (the comment as objtid, its post as superiorid): the comment leaves
 *                        the post; CommonAck, error 18 (no such post), 19 (no such comment on it),
 *                        11 (neither its author nor the bar's owner or an admin)
 *   80 like a thread     CreateLike: the user likes the thread; CommonAck, error 2 (liked already),
 *                        17 (no such thread)
 *   81 thread's likers   ResponseObjidList: the users who liked the thread, error 17 (no such thread)
 *   82 unlike a thread   DelObj (the thread as superiorid): the user's like is taken back; CommonAck,
 *                        error 8 (not liked), 17 (no such thread)
 *   83 thread liked?     CommonAck: 0 liked by the user, error 8 not liked, 17 (no such thread)
 *   102 save a thread    UserSaveThread: the thread is in the user's bookmarks; CommonAck, error 17
 *                        (no such thread)
 *   104 unsave a thread  RequestDelUserSavedThread: the thread leaves the user's bookmarks; CommonAck
 * A packet repeating the request id of an answer sent on the session is the client's ack of that
 * answer (AbstractTCPProcessor.ack) and is not answered.
 */
package stubserver;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.zalsabex.bars.protocol.cmd.Attachment;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo;
import com.zalsabex.bars.protocol.cmd.BarInfo;
import com.zalsabex.bars.protocol.cmd.CategoryExtraInfo2;
import com.zalsabex.bars.protocol.cmd.CategoryInfo;
import com.zalsabex.bars.protocol.cmd.Checkin;
import com.zalsabex.bars.protocol.cmd.CommentExtraInfo;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreateComment;
import com.zalsabex.bars.protocol.cmd.CreateBar;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.zalsabex.bars.protocol.cmd.CreateLike;
import com.zalsabex.bars.protocol.cmd.DelObj;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo$Builder;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.OrderedObjInfo;
import com.zalsabex.bars.protocol.cmd.OrderedObjList;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.RecommendedInfo;
import com.zalsabex.bars.protocol.cmd.RequestDelUserSavedThread;
import com.zalsabex.bars.protocol.cmd.RequestGetThreadOwnerPosts;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseBarInfo;
import com.zalsabex.bars.protocol.cmd.ResponseCategory;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.zalsabex.bars.protocol.cmd.ResponseNotification;
import com.zalsabex.bars.protocol.cmd.ResponseObjidList;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.zalsabex.bars.protocol.cmd.ResponseRecommended;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.SearchBar;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo$Builder;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.zalsabex.bars.protocol.cmd.UpdateMemberExtraInfo;
import com.zalsabex.bars.protocol.cmd.UserSaveThread;
import com.zalsabex.bars.protocol.noti.Notification;
import com.zalsabex.bars.protocol.noti.ReplyNotification;
import com.zalsabex.bars.protocol.noti.ReplyType;
import com.zalsabex.bars.protocol.noti.WarningNotification;
import com.zalsabex.bars.protocol.noti.WarningType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okio.ByteString;

public final class BarDesk {

	public static final int CMD_BARS = 163;

	public static final int UPDATE_BAR = 1;
	public static final int BAR_INFO = 2;
	public static final int RECOMMENDED = 3;
	public static final int MY_BARS = 4;
	public static final int SEARCH_BARS = 6;
	public static final int CATEGORIES = 7;
	public static final int CREATE_BAR = 9;
	public static final int NOTIFICATIONS = 11;
	public static final int ACK_NOTIFICATIONS = 12;
	public static final int MEMBER_INFO = 16;
	public static final int JOIN = 17;
	public static final int LEAVE = 18;
	public static final int UPDATE_ADMIN = 19;
	public static final int CHECK_IN = 21;
	public static final int KICK = 24;
	public static final int BAN = 25;
	public static final int MEMBER_LIST = 23;
	public static final int CREATE_THREAD = 32;
	public static final int DELETE_THREAD = 33;
	public static final int THREAD_INFO = 35;
	public static final int THREAD_LIST = 36;
	public static final int SEARCH_THREADS = 37;
	public static final int CREATE_POST = 48;
	public static final int DELETE_POST = 49;
	public static final int UPDATE_POST = 50;
	public static final int POST_INFO = 51;
	public static final int THREAD_POSTS = 52;
	public static final int SEARCH_POSTS = 53;
	public static final int AUTHOR_POSTS = 56;
	public static final int CREATE_COMMENT = 64;
	public static final int COMMENT_INFO = 65;
	public static final int POST_COMMENTS = 66;
	public static final int BRIEF_COMMENTS = 67;
	public static final int DELETE_COMMENT = 68;
	public static final int LIKE_THREAD = 80;
	public static final int THREAD_LIKERS = 81;
	public static final int UNLIKE_THREAD = 82;
	public static final int THREAD_LIKED = 83;
	public static final int SAVE_THREAD = 102;
	public static final int UNSAVE_THREAD = 104;

	/** error codes the client reads (ErrorCodes) */
	public static final int ERROR_DUPLICATE = 2;
	public static final int ERROR_NOT_OWNER = 5;
	public static final int ERROR_NOT_LIKED = 8;
	public static final int ERROR_USER_BAN = 9;
	public static final int ERROR_USER_KICK = 10;
	public static final int ERROR_NO_PERMISSION = 11;
	public static final int ERROR_MY_BAR_COUNT_LIMIT = 12;
	public static final int ERROR_BAR_NOT_EXIST = 16;
	public static final int ERROR_THREAD_NOT_EXIST = 17;
	public static final int ERROR_POST_NOT_EXIST = 18;
	public static final int ERROR_COMMENT_NOT_EXIST = 19;
	public static final int ERROR_MEMBER_NOT_EXIST = 22;

	/** member roles as the client reads them */
	public static final int ROLE_MEMBER = 0;
	public static final int ROLE_OWNER = 1;
	public static final int ROLE_ADMIN = 2;

	public static final int STATUS_KICKED = 2;
	public static final int STATUS_BANNED = 3;

	/** score a check-in adds */
	public static final int CHECK_IN_SCORE = 5;

	private static final Wire WIRE = new Wire();

	/** the categories a bar can be in; a bar made without one is in the first */
	static final String[] CATEGORIES_BY_ID = {null, "General", "Fun", "Sports", "Music"};

	/** how many bars one user may be a member of (the client's "MY BAR COUNT LIMIT") */
	public int maxBarsPerUser = 50;

	public static final class Member {
		public final int userId;
		public int role;
		final int addtime;
		public int score;
		public int checkins;
		/** day number (UTC) of the last check-in, or -1 */
		int lastCheckInDay = -1;
		/** 0, or STATUS_KICKED or STATUS_BANNED until recoverytime (seconds) */
		public int status;
		public int recoverytime;

		Member(int userId, int role, int addtime) {
			this.userId = userId;
			this.role = role;
			this.addtime = addtime;
		}
	}

	public static final class Bar {
		public final int id;
		public final String name;
		public final int ownerId;
		public final int categoryId;
		final int addtime;
		int updatetime;
		public final Map<Integer, Member> members = new LinkedHashMap<Integer, Member>();
		/** thread ids, oldest first */
		public final List<Long> threads = new ArrayList<Long>();
		/** the members kicked or banned, until their recovery time */
		public final Map<Integer, Member> away = new LinkedHashMap<Integer, Member>();
		/** icon, cover and description as last updated, or null */
		public BarExtraInfo extra;

		Bar(int id, String name, int ownerId, int categoryId, int addtime) {
			this.id = id;
			this.name = name;
			this.ownerId = ownerId;
			this.categoryId = categoryId;
			this.addtime = addtime;
			this.updatetime = addtime;
		}
	}

	public static final class Thread {
		public final long id;
		public final int barId;
		public final int userId;
		public String title;
		public String content;
		final int addtime;
		int updatetime;
		/** post ids in floor order; the first is the thread's own text */
		public final List<Long> posts = new ArrayList<Long>();
		/** floors given out, deleted ones too: a new floor takes the next number */
		int floors;
		/** the users who like the thread, in the order they liked it */
		public final Set<Integer> likers = new java.util.LinkedHashSet<Integer>();

		Thread(long id, int barId, int userId, String title, String content, int addtime) {
			this.id = id;
			this.barId = barId;
			this.userId = userId;
			this.title = title;
			this.content = content;
			this.addtime = addtime;
			this.updatetime = addtime;
		}
	}

	public static final class Post {
		public final long id;
		public final long threadId;
		public final int barId;
		public final int userId;
		public String content;
		final int addtime;
		final int index;
		/** comment ids, oldest first */
		public final List<Long> comments = new ArrayList<Long>();
		/** what the post carries beside its text (photos, a link), as the client sent them */
		public final List<Attachment> attachments = new ArrayList<Attachment>();

		Post(long id, long threadId, int barId, int userId, String content, int addtime, int index) {
			this.id = id;
			this.threadId = threadId;
			this.barId = barId;
			this.userId = userId;
			this.content = content;
			this.addtime = addtime;
			this.index = index;
		}
	}

	public static final class Comment {
		public final long id;
		public final long postId;
		public final int userId;
		public final String content;
		final byte[] protoinfo;
		final int addtime;

		Comment(long id, long postId, int userId, String content, byte[] protoinfo, int addtime) {
			this.id = id;
			this.postId = postId;
			this.userId = userId;
			this.content = content;
			this.protoinfo = protoinfo;
			this.addtime = addtime;
		}
	}

	private final Map<Integer, Bar> bars = new LinkedHashMap<Integer, Bar>();
	private final Map<Long, Thread> threads = new LinkedHashMap<Long, Thread>();
	private final Map<Long, Post> posts = new LinkedHashMap<Long, Post>();
	private final Map<Long, Comment> comments = new LinkedHashMap<Long, Comment>();
	/** each user's bookmarked (saved) thread ids, in the order saved */
	private final Map<Integer, Set<Long>> saved = new LinkedHashMap<Integer, Set<Long>>();
	/** each user's notifications, oldest first, until the user acks them */
	private final Map<Integer, List<ReplyNotification>> notifications = new LinkedHashMap<Integer, List<ReplyNotification>>();
	/** each user's kick and ban warnings, oldest first, until the user acks them */
	private final Map<Integer, List<WarningNotification>> warnings = new LinkedHashMap<Integer, List<WarningNotification>>();
	/** "user:request id" of a notifications answer, and the notifications it carried */
	private final Map<String, List<Message>> notificationsSent = new LinkedHashMap<String, List<Message>>();
	/** "sub-command:request id" of the answers sent on each session, until the client acks them */
	private final Map<ChatServer.Session, Set<String>> answered = new java.util.WeakHashMap<ChatServer.Session, Set<String>>();
	/**
	 * Ids go on from one server to the next in a JVM, as a real server never hands out an id
	 * twice: an app that outlives a test keeps what it cached by id.
	 */
	private static int nextBarId = 101;
	private static long nextThreadId = 5001;
	private static long nextPostId = 90001;
	private static long nextCommentId = 700001;

	// ---- state, for the server's owner (and tests that set a scene)

	/** Makes a bar owned by ownerId, who becomes its first member. */
	public synchronized Bar createBar(int ownerId, String name, int categoryId) {
		int now = now();
		Bar bar = new Bar(nextBarId++, name, ownerId, categoryId, now);
		bar.members.put(ownerId, new Member(ownerId, ROLE_OWNER, now));
		bars.put(bar.id, bar);
		return bar;
	}

	/** Makes the user a member of the bar. */
	public synchronized Member addMember(int barId, int userId) {
		Member member = new Member(userId, ROLE_MEMBER, now());
		bars.get(barId).members.put(userId, member);
		return member;
	}

	/** Starts a thread in a bar: its title, and its text as the first floor. */
	public synchronized Thread startThread(int barId, int userId, String title, String content) {
		Bar bar = bars.get(barId);
		int now = now();
		Thread thread = new Thread(nextThreadId++, barId, userId, title, content, now);
		threads.put(thread.id, thread);
		bar.threads.add(thread.id);
		bar.updatetime = now;
		addPost(thread.id, userId, content);
		return thread;
	}

	/** Adds a floor to a thread. */
	public synchronized Post addPost(long threadId, int userId, String content) {
		Thread thread = threads.get(threadId);
		int now = now();
		Post post = new Post(nextPostId++, threadId, thread.barId, userId, content, now, ++thread.floors);
		posts.put(post.id, post);
		thread.posts.add(post.id);
		thread.updatetime = now;
		if (post.index > 1 && userId != thread.userId) {
			notificationsOf(thread.userId).add(new ReplyNotification(ReplyType.NewPost, userId, threadId,
					thread.barId, post.id, null, null, now));
		}
		return post;
	}

	/** Removes a thread (its posts stay readable by id). */
	public synchronized void removeThread(long threadId) {
		Thread thread = threads.remove(threadId);
		bars.get(thread.barId).threads.remove(threadId);
	}

	/** The threads the user saved (bookmarked). */
	public synchronized Set<Long> savedThreadsOf(int userId) {
		Set<Long> set = saved.get(userId);
		if (set == null) {
			set = new java.util.LinkedHashSet<Long>();
			saved.put(userId, set);
		}
		return set;
	}

	/** The user's kick and ban warnings not acked yet. */
	public synchronized List<WarningNotification> warningsOf(int userId) {
		return listOf(warnings, userId);
	}

	/** The user's notifications not acked yet. */
	public synchronized List<ReplyNotification> notificationsOf(int userId) {
		return listOf(notifications, userId);
	}

	/** The user's list in lists, a new empty one the first time. */
	private static <T> List<T> listOf(Map<Integer, List<T>> lists, int userId) {
		List<T> list = lists.get(userId);
		if (list == null) {
			list = new ArrayList<T>();
			lists.put(userId, list);
		}
		return list;
	}

	public synchronized Post post(long postId) {
		return posts.get(postId);
	}

	public synchronized Thread thread(long threadId) {
		return threads.get(threadId);
	}

	public synchronized Comment comment(long commentId) {
		return comments.get(commentId);
	}

	public synchronized Bar bar(int barId) {
		return bars.get(barId);
	}

	public synchronized Bar barNamed(String name) {
		for (Bar bar : bars.values()) {
			if (bar.name.equals(name)) {
				return bar;
			}
		}
		return null;
	}

	// ---- the protocol

	void handle(ChatServer.Session session, byte[] body) {
		int sub = body[0] & 0xff;
		byte[] message = new byte[body.length - 1];
		System.arraycopy(body, 1, message, 0, message.length);
		if (isAck(session, sub, message)) {
			return;
		}
		try {
			handle(session, session.user.id, sub, message);
		} catch (IOException e) {
			ChatServer.log("bars sub-command " + sub + " unreadable: " + e.getMessage());
		}
	}

	private void handle(ChatServer.Session session, int userId, int sub, byte[] message) throws IOException {
		switch (sub) {
			case UPDATE_BAR:
				update(session, userId, WIRE.parseFrom(message, CreateBar.class));
				return;
			case BAR_INFO:
				barInfo(session, WIRE.parseFrom(message, RequestObjectInfo.class));
				return;
			case RECOMMENDED:
				recommended(session, WIRE.parseFrom(message, RequestObjectList.class));
				return;
			case MY_BARS:
				myBars(session, userId, WIRE.parseFrom(message, RequestObjectList.class));
				return;
			case SEARCH_BARS:
				searchBars(session, WIRE.parseFrom(message, SearchBar.class));
				return;
			case SEARCH_THREADS:
				searchThreads(session, WIRE.parseFrom(message, SearchBar.class));
				return;
			case SEARCH_POSTS:
				searchPosts(session, WIRE.parseFrom(message, SearchBar.class));
				return;
			case CATEGORIES:
				categories(session, WIRE.parseFrom(message, RequestObjectList.class));
				return;
			case CREATE_BAR:
				create(session, userId, WIRE.parseFrom(message, CreateBar.class));
				return;
			case NOTIFICATIONS:
				notifications(session, userId, WIRE.parseFrom(message, RequestObjectInfo.class));
				return;
			case ACK_NOTIFICATIONS:
				ackNotifications(session, userId, WIRE.parseFrom(message, RequestObjectInfo.class));
				return;
			case MEMBER_INFO:
				memberInfo(session, userId, WIRE.parseFrom(message, RequestObjectInfo.class));
				return;
			case JOIN:
				join(session, userId, WIRE.parseFrom(message, UpdateBarMember.class));
				return;
			case LEAVE:
				leave(session, userId, WIRE.parseFrom(message, UpdateBarMember.class));
				return;
			case UPDATE_ADMIN:
				updateAdmin(session, userId, WIRE.parseFrom(message, UpdateBarMember.class));
				return;
			case MEMBER_LIST:
				memberList(session, WIRE.parseFrom(message, RequestObjectList.class));
				return;
			case KICK:
			case BAN:
				kickOrBan(session, userId, sub, WIRE.parseFrom(message, UpdateBarMember.class));
				return;
			case CHECK_IN:
				checkIn(session, userId, WIRE.parseFrom(message, Checkin.class));
				return;
			case CREATE_THREAD:
				createThread(session, userId, WIRE.parseFrom(message, CreatePost.class));
				return;
			case CREATE_POST:
				createPost(session, userId, WIRE.parseFrom(message, CreatePost.class));
				return;
			case DELETE_POST:
				deletePost(session, userId, WIRE.parseFrom(message, DelObj.class));
				return;
			case UPDATE_POST:
				updatePost(session, userId, WIRE.parseFrom(message, CreatePost.class));
				return;
			case DELETE_THREAD:
				deleteThread(session, userId, WIRE.parseFrom(message, DelObj.class));
				return;
			case DELETE_COMMENT:
				deleteComment(session, userId, WIRE.parseFrom(message, DelObj.class));
				return;
			case THREAD_INFO:
				threadInfo(session, WIRE.parseFrom(message, RequestObjectInfo.class));
				return;
			case THREAD_LIST:
				threadList(session, WIRE.parseFrom(message, RequestObjectList.class));
				return;
			case POST_INFO:
				postInfo(session, WIRE.parseFrom(message, RequestObjectInfo.class));
				return;
			case THREAD_POSTS:
				threadPosts(session, WIRE.parseFrom(message, RequestObjectList.class));
				return;
			case CREATE_COMMENT:
				createComment(session, userId, WIRE.parseFrom(message, CreateComment.class));
				return;
			case COMMENT_INFO:
				commentInfo(session, WIRE.parseFrom(message, RequestObjectInfo.class));
				return;
			case POST_COMMENTS:
				postComments(session, POST_COMMENTS, WIRE.parseFrom(message, RequestObjectList.class));
				return;
			case BRIEF_COMMENTS:
				postComments(session, BRIEF_COMMENTS, WIRE.parseFrom(message, RequestObjectList.class));
				return;
			case AUTHOR_POSTS:
				authorPosts(session, WIRE.parseFrom(message, RequestGetThreadOwnerPosts.class));
				return;
			case LIKE_THREAD: {
				CreateLike like = WIRE.parseFrom(message, CreateLike.class);
				int error;
				synchronized (this) {
					Thread thread = like.threadid == null ? null : threads.get(like.threadid);
					error = thread == null ? ERROR_THREAD_NOT_EXIST : thread.likers.add(userId) ? 0 : ERROR_DUPLICATE;
				}
				send(session, LIKE_THREAD, like.requestid, new CommonAck(error, like.requestid, like.threadid, null));
				return;
			}
			case THREAD_LIKERS: {
				RequestObjectList likers = WIRE.parseFrom(message, RequestObjectList.class);
				List<Long> ids = new ArrayList<Long>();
				synchronized (this) {
					Thread thread = likers.objid == null ? null : threads.get(likers.objid);
					if (thread != null) {
						for (int liker : thread.likers) {
							ids.add((long) liker);
						}
					}
				}
				send(session, THREAD_LIKERS, likers.requestid, new ResponseObjidList(hasThread(likers.objid) ? 0
						: ERROR_THREAD_NOT_EXIST, likers.requestid, ids));
				return;
			}
			case UNLIKE_THREAD: {
				DelObj unlike = WIRE.parseFrom(message, DelObj.class);
				int error;
				synchronized (this) {
					Thread thread = unlike.superiorid == null ? null : threads.get(unlike.superiorid);
					error = thread == null ? ERROR_THREAD_NOT_EXIST : thread.likers.remove(userId) ? 0 : ERROR_NOT_LIKED;
				}
				send(session, UNLIKE_THREAD, unlike.requestid, new CommonAck(error, unlike.requestid, unlike.superiorid, null));
				return;
			}
			case THREAD_LIKED: {
				RequestObjectInfo liked = WIRE.parseFrom(message, RequestObjectInfo.class);
				Long threadId = liked.superiorid;
				int error;
				synchronized (this) {
					Thread thread = threadId == null ? null : threads.get(threadId);
					error = thread == null ? ERROR_THREAD_NOT_EXIST : thread.likers.contains(userId) ? 0 : ERROR_NOT_LIKED;
				}
				send(session, THREAD_LIKED, liked.requestid, new CommonAck(error, liked.requestid, threadId, null));
				return;
			}
			case SAVE_THREAD: {
				UserSaveThread save = WIRE.parseFrom(message, UserSaveThread.class);
				int error = ERROR_THREAD_NOT_EXIST;
				synchronized (this) {
					if (hasThread(save.threadid)) {
						savedThreadsOf(userId).add(save.threadid);
						error = 0;
					}
				}
				send(session, SAVE_THREAD, save.requestid, new CommonAck(error, save.requestid, save.threadid, null));
				return;
			}
			case UNSAVE_THREAD: {
				RequestDelUserSavedThread unsave = WIRE.parseFrom(message, RequestDelUserSavedThread.class);
				synchronized (this) {
					savedThreadsOf(userId).remove(unsave.threadid);
				}
				send(session, UNSAVE_THREAD, unsave.requestid, new CommonAck(0, unsave.requestid, unsave.threadid, null));
				return;
			}
			default:
				ChatServer.log("bars sub-command " + sub + " not served");
		}
	}

	private synchronized boolean hasThread(Long threadId) {
		return threadId != null && threads.containsKey(threadId);
	}

	/** True when the message carries the request id of an answer sent under sub on this session. */
	private synchronized boolean isAck(ChatServer.Session session, int sub, byte[] message) {
		Set<String> ids = answered.get(session);
		if (ids == null || ids.isEmpty()) {
			return false;
		}
		try {
			CommonAck ack = WIRE.parseFrom(message, CommonAck.class);
			return ack.requestid != null && ids.remove(sub + ":" + ack.requestid.hex());
		} catch (IOException | RuntimeException e) {
			return false;
		}
	}

	private void barInfo(ChatServer.Session session, RequestObjectInfo request) {
		List<BarInfo> infos = new ArrayList<BarInfo>();
		synchronized (this) {
			if (request.objs != null) {
				for (ObjectInfo obj : request.objs) {
					int barId = obj.objid.intValue();
					Bar bar = bars.get(barId);
					infos.add(bar == null ? new BarInfo(barId, null, null, null, null, null, null, null, null, null, null,
							null, null, 1, null, null, null) : barInfo(bar));
				}
			}
		}
		send(session, BAR_INFO, request.requestid, new ResponseBarInfo(request.requestid, 0, infos));
	}

	private BarInfo barInfo(Bar bar) {
		return new BarInfo(bar.id, bar.ownerId, bar.categoryId, CATEGORIES_BY_ID[bar.categoryId], bar.addtime, bar.name,
				bar.extra == null ? null : ByteString.of(bar.extra.toByteArray()), 0, bar.updatetime, bar.updatetime, bar.threads.size(), bar.members.size(), bar.updatetime, 0, 0,
				null, null);
	}

	private void searchBars(ChatServer.Session session, SearchBar request) {
		List<Long> found = new ArrayList<Long>();
		String keyword = keyword(request);
		synchronized (this) {
			for (Bar bar : bars.values()) {
				if (bar.name.toLowerCase().contains(keyword)) {
					found.add((long) bar.id);
				}
			}
		}
		send(session, SEARCH_BARS, request.requestid, new ResponseObjidList(0, request.requestid, found));
	}

	/** The threads whose title holds the keyword. */
	private void searchThreads(ChatServer.Session session, SearchBar request) {
		List<ThreadInfo> found = new ArrayList<ThreadInfo>();
		String keyword = keyword(request);
		synchronized (this) {
			for (Thread thread : threads.values()) {
				if (thread.title.toLowerCase().contains(keyword)) {
					found.add(threadInfo(thread));
				}
			}
		}
		send(session, SEARCH_THREADS, request.requestid, new ResponseThreadInfo(0, found, request.requestid, null));
	}

	/** The floors whose text holds the keyword. */
	private void searchPosts(ChatServer.Session session, SearchBar request) {
		List<PostInfo> found = new ArrayList<PostInfo>();
		String keyword = keyword(request);
		synchronized (this) {
			for (Post post : posts.values()) {
				if (post.content != null && post.content.toLowerCase().contains(keyword)) {
					found.add(postInfo(post));
				}
			}
		}
		send(session, SEARCH_POSTS, request.requestid, new ResponsePostInfo(0, found, request.requestid, null));
	}

	private void recommended(ChatServer.Session session, RequestObjectList request) {
		List<OrderedObjInfo> barList = new ArrayList<OrderedObjInfo>();
		List<OrderedObjInfo> threadList = new ArrayList<OrderedObjInfo>();
		synchronized (this) {
			List<Bar> byMembers = new ArrayList<Bar>(bars.values());
			Collections.sort(byMembers, new Comparator<Bar>() {
				@Override
				public int compare(Bar a, Bar b) {
					return b.members.size() - a.members.size();
				}
			});
			for (Bar bar : byMembers) {
				barList.add(new OrderedObjInfo((long) bar.id, barList.size() + 1, null));
			}
			List<Thread> newest = new ArrayList<Thread>(threads.values());
			Collections.reverse(newest);
			for (Thread thread : newest) {
				threadList.add(new OrderedObjInfo(thread.id, threadList.size() + 1, thread.barId));
			}
		}
		send(session, RECOMMENDED, request.requestid, new ResponseRecommended(0, 1,
				new RecommendedInfo(new OrderedObjList(barList), new OrderedObjList(threadList)), request.requestid));
	}

	private void myBars(ChatServer.Session session, int userId, RequestObjectList request) {
		List<MemberInfo> members = new ArrayList<MemberInfo>();
		synchronized (this) {
			for (Bar bar : bars.values()) {
				Member member = bar.members.get(userId);
				if (member != null) {
					members.add(memberInfo(bar, member, null));
				}
			}
		}
		send(session, MY_BARS, request.requestid, new ResponseMemberInfo(request.requestid, 0, members, null));
	}

	private static MemberInfo memberInfo(Bar bar, Member member, Integer addedScore) {
		return new MemberInfo$Builder().barid(bar.id).userid(member.userId).role(member.role).addtime(member.addtime)
				.updatetime(member.addtime).score(member.score).checkincount(member.checkins).level(1 + member.score / 100)
				.nextlevelscore(100 * (1 + member.score / 100)).status(member.status).recoverytime(member.recoverytime)
				.addcheckinscore(addedScore).build();
	}

	private void categories(ChatServer.Session session, RequestObjectList request) {
		List<CategoryInfo> infos = new ArrayList<CategoryInfo>();
		synchronized (this) {
			for (int id = 1; id < CATEGORIES_BY_ID.length; id++) {
				List<String> names = new ArrayList<String>();
				List<Integer> ids = new ArrayList<Integer>();
				for (Bar bar : bars.values()) {
					if (bar.categoryId == id) {
						names.add(bar.name);
						ids.add(bar.id);
					}
				}
				infos.add(new CategoryInfo(id, CATEGORIES_BY_ID[id], null,
						ByteString.of(new CategoryExtraInfo2(names, ids).toByteArray()), ids.size(), now(), id, ""));
			}
		}
		send(session, CATEGORIES, request.requestid, new ResponseCategory(0, infos, request.requestid));
	}

	private void create(ChatServer.Session session, int userId, CreateBar request) {
		int category = request.cateid != null && request.cateid > 0 && request.cateid < CATEGORIES_BY_ID.length
				? request.cateid : 1;
		Bar bar = createBar(userId, request.name, category);
		ChatServer.log("bar " + bar.id + " '" + bar.name + "' made by " + userId);
		send(session, CREATE_BAR, request.requestid, new CommonAck(0, request.requestid, (long) bar.id, null));
	}

	/** The owner or an admin updates the bar's extra info (icon, cover, description). */
	private void update(ChatServer.Session session, int userId, CreateBar request) throws IOException {
		int error = 0;
		synchronized (this) {
			Bar bar = request.barid == null ? null : bars.get(request.barid);
			Member sender = bar == null ? null : bar.members.get(userId);
			if (bar == null) {
				error = ERROR_BAR_NOT_EXIST;
			} else if (sender == null || sender.role == ROLE_MEMBER) {
				error = ERROR_NO_PERMISSION;
			} else {
				bar.extra = request.protoinfo == null ? null : WIRE.parseFrom(request.protoinfo.toByteArray(), BarExtraInfo.class);
				bar.updatetime = now();
			}
		}
		send(session, UPDATE_BAR, request.requestid, new CommonAck(error, request.requestid,
				request.barid == null ? null : (long) request.barid, null));
	}

	private void memberInfo(ChatServer.Session session, int userId, RequestObjectInfo request) {
		List<MemberInfo> members = new ArrayList<MemberInfo>();
		synchronized (this) {
			Bar bar = request.superiorid == null ? null : bars.get(request.superiorid.intValue());
			if (bar != null && request.objs != null) {
				for (ObjectInfo obj : request.objs) {
					Member member = bar.members.get(obj.objid.intValue());
					if (member == null && away(bar.id, obj.objid.intValue()) != 0) {
						member = bar.away.get(obj.objid.intValue());
					}
					if (member != null) {
						members.add(memberInfo(bar, member, null));
					}
				}
			}
		}
		send(session, MEMBER_INFO, request.requestid, new ResponseMemberInfo(request.requestid, 0, members, null));
	}

	private void join(ChatServer.Session session, int userId, UpdateBarMember request) {
		int error = 0;
		MemberInfo joined = null;
		synchronized (this) {
			Bar bar = request.barid == null ? null : bars.get(request.barid);
			if (bar == null) {
				error = ERROR_BAR_NOT_EXIST;
			} else if (away(bar.id, userId) != 0) {
				error = awayError(bar.id, userId);
			} else if (!bar.members.containsKey(userId) && barsOf(userId) >= maxBarsPerUser) {
				error = ERROR_MY_BAR_COUNT_LIMIT;
			} else {
				Member member = bar.members.get(userId);
				if (member == null) {
					member = new Member(userId, ROLE_MEMBER, now());
					bar.members.put(userId, member);
				}
				joined = memberInfo(bar, member, null);
			}
		}
		send(session, JOIN, request.requestid, new ResponseMemberInfo(request.requestid, error,
				joined == null ? Collections.<MemberInfo>emptyList() : Collections.singletonList(joined), null));
	}

	private int barsOf(int userId) {
		int count = 0;
		for (Bar bar : bars.values()) {
			if (bar.members.containsKey(userId)) {
				count++;
			}
		}
		return count;
	}

	private void notifications(ChatServer.Session session, int userId, RequestObjectInfo request) {
		List<Notification> list = new ArrayList<Notification>();
		synchronized (this) {
			List<ReplyNotification> replies = new ArrayList<ReplyNotification>(notificationsOf(userId));
			List<WarningNotification> told = new ArrayList<WarningNotification>(warningsOf(userId));
			if (!replies.isEmpty() || !told.isEmpty()) {
				List<Message> sent = new ArrayList<Message>(replies);
				sent.addAll(told);
				notificationsSent.put(userId + ":" + request.requestid.hex(), sent);
				list.add(new Notification(request.requestid, told, replies, null, null));
			}
		}
		send(session, NOTIFICATIONS, request.requestid, new ResponseNotification(0, list, request.requestid));
	}

	private void ackNotifications(ChatServer.Session session, int userId, RequestObjectInfo request) {
		synchronized (this) {
			List<Message> acked = notificationsSent.remove(userId + ":" + request.requestid.hex());
			if (acked != null) {
				notificationsOf(userId).removeAll(acked);
				warningsOf(userId).removeAll(acked);
			}
		}
		send(session, ACK_NOTIFICATIONS, request.requestid, new CommonAck(0, request.requestid, null, null));
	}

	private void leave(ChatServer.Session session, int userId, UpdateBarMember request) {
		int error = 0;
		synchronized (this) {
			Bar bar = request.barid == null ? null : bars.get(request.barid);
			if (bar == null) {
				error = ERROR_BAR_NOT_EXIST;
			} else {
				bar.members.remove(userId);
			}
		}
		send(session, LEAVE, request.requestid, new CommonAck(error, request.requestid,
				request.barid == null ? null : (long) request.barid, null));
	}

	/** The owner makes a member an admin (status 0) or a member again (any other status). */
	private void updateAdmin(ChatServer.Session session, int userId, UpdateBarMember request) {
		int error = 0;
		synchronized (this) {
			Bar bar = request.barid == null ? null : bars.get(request.barid);
			Member member = bar == null || request.userid == null ? null : bar.members.get(request.userid);
			if (bar == null) {
				error = ERROR_BAR_NOT_EXIST;
			} else if (bar.ownerId != userId) {
				error = ERROR_NOT_OWNER;
			} else if (member == null) {
				error = ERROR_MEMBER_NOT_EXIST;
			} else {
				member.role = request.status != null && request.status == 0 ? ROLE_ADMIN : ROLE_MEMBER;
			}
		}
		send(session, UPDATE_ADMIN, request.requestid, new CommonAck(error, request.requestid,
				request.userid == null ? null : (long) request.userid, null));
	}

	/**
	 * The owner or an admin kicks (24) or bans (25) a member for recoverytime seconds: the member
	 * leaves the bar for its away list and is told by a warning notification.
	 */
	private void kickOrBan(ChatServer.Session session, int userId, int sub, UpdateBarMember request) throws IOException {
		int error = 0;
		synchronized (this) {
			Bar bar = request.barid == null ? null : bars.get(request.barid);
			Member sender = bar == null ? null : bar.members.get(userId);
			Member member = bar == null || request.userid == null ? null : bar.members.get(request.userid);
			if (bar == null) {
				error = ERROR_BAR_NOT_EXIST;
			} else if (member == null) {
				error = ERROR_MEMBER_NOT_EXIST;
			} else if (sender == null || sender.role == ROLE_MEMBER || member.role != ROLE_MEMBER) {
				error = ERROR_NO_PERMISSION;
			} else {
				String reason = request.protoinfo == null ? null
						: WIRE.parseFrom(request.protoinfo.toByteArray(), UpdateMemberExtraInfo.class).reason;
				member.status = sub == KICK ? STATUS_KICKED : STATUS_BANNED;
				member.recoverytime = now() + (request.recoverytime == null ? 0 : request.recoverytime);
				bar.members.remove(member.userId);
				bar.away.put(member.userId, member);
				warningsOf(member.userId).add(new WarningNotification(
						ByteString.of(new UpdateMemberExtraInfo(reason, member.recoverytime).toByteArray()),
						sub == KICK ? WarningType.Kick : WarningType.Ban, (long) bar.id, null, null, null, now()));
			}
		}
		Integer objid = sub == KICK ? request.barid : request.userid;
		send(session, sub, request.requestid, new CommonAck(error, request.requestid,
				objid == null ? null : (long) objid, null));
	}

	/** STATUS_KICKED or STATUS_BANNED while the user is away from the bar, else 0 (the time ended). */
	private synchronized int away(int barId, int userId) {
		Bar bar = bars.get(barId);
		Member member = bar == null ? null : bar.away.get(userId);
		if (member != null && member.recoverytime <= now()) {
			bar.away.remove(userId);
			member.status = 0;
			member = null;
		}
		return member == null ? 0 : member.status;
	}

	/** The error for a user away from the bar: 10 kicked, 9 banned (0 if not away). */
	private int awayError(int barId, int userId) {
		int status = away(barId, userId);
		return status == STATUS_KICKED ? ERROR_USER_KICK : status == STATUS_BANNED ? ERROR_USER_BAN : 0;
	}

	private void checkIn(ChatServer.Session session, int userId, Checkin request) {
		int error = 0;
		MemberInfo checked = null;
		synchronized (this) {
			Bar bar = request.barid == null ? null : bars.get(request.barid);
			Member member = bar == null ? null : bar.members.get(userId);
			int today = (now() + (request.timezone == null ? 0 : request.timezone)) / 86400;
			if (bar == null) {
				error = ERROR_BAR_NOT_EXIST;
			} else if (member == null) {
				error = 22;
			} else if (member.lastCheckInDay == today) {
				error = ERROR_DUPLICATE;
			} else {
				member.lastCheckInDay = today;
				member.checkins++;
				member.score += CHECK_IN_SCORE;
				checked = memberInfo(bar, member, CHECK_IN_SCORE);
			}
		}
		send(session, CHECK_IN, request.requestid, new ResponseMemberInfo(request.requestid, error,
				checked == null ? Collections.<MemberInfo>emptyList() : Collections.singletonList(checked), null));
	}

	private void threadInfo(ChatServer.Session session, RequestObjectInfo request) {
		List<ThreadInfo> infos = new ArrayList<ThreadInfo>();
		int error = 0;
		synchronized (this) {
			if (request.objs != null) {
				for (ObjectInfo obj : request.objs) {
					Thread thread = threads.get(obj.objid);
					if (thread != null) {
						infos.add(threadInfo(thread));
					}
				}
				if (infos.isEmpty() && !request.objs.isEmpty()) {
					error = ERROR_THREAD_NOT_EXIST;
				}
			}
		}
		send(session, THREAD_INFO, request.requestid, new ResponseThreadInfo(error, infos, request.requestid, null));
	}

	private static ThreadInfo threadInfo(Thread thread) {
		ThreadExtraInfo extra = new ThreadExtraInfo(thread.title, null, thread.content, null, null, null);
		return new ThreadInfo$Builder().barid(thread.barId).userid(thread.userId).threadid(thread.id)
				.addtime(thread.addtime).updatetime(thread.updatetime).protoinfo(ByteString.of(extra.toByteArray()))
				.postcount(thread.posts.size()).likecount(thread.likers.size()).stattime(thread.updatetime).flag(0)
				.activetime(thread.updatetime).status(0).floornum(thread.floors).viewcount(0).build();
	}

	private void memberList(ChatServer.Session session, RequestObjectList request) {
		List<MemberInfo> infos = new ArrayList<MemberInfo>();
		CursorInfo next = null;
		int error = 0;
		synchronized (this) {
			Bar bar = request.objid == null ? null : bars.get(request.objid.intValue());
			if (bar == null) {
				error = ERROR_BAR_NOT_EXIST;
			} else {
				List<Member> members = new ArrayList<Member>(bar.members.values());
				int start = cursorStart(request);
				int size = cursorSize(request, members.size());
				int end = Math.min(members.size(), start + size);
				for (int i = start; i < end; i++) {
					infos.add(memberInfo(bar, members.get(i), null));
				}
				next = end < members.size() ? new CursorInfo(size, end) : null;
			}
		}
		send(session, MEMBER_LIST, request.requestid, new ResponseMemberInfo(request.requestid, error, infos, next));
	}

	private void threadList(ChatServer.Session session, RequestObjectList request) {
		List<ThreadInfo> infos = new ArrayList<ThreadInfo>();
		CursorInfo next = null;
		int error = 0;
		synchronized (this) {
			Bar bar = request.objid == null ? null : bars.get(request.objid.intValue());
			if (bar == null) {
				error = ERROR_BAR_NOT_EXIST;
			} else {
				List<Long> newest = new ArrayList<Long>(bar.threads);
				Collections.reverse(newest);
				int start = cursorStart(request);
				int size = cursorSize(request, newest.size());
				int end = Math.min(newest.size(), start + size);
				for (int i = start; i < end; i++) {
					Thread thread = threads.get(newest.get(i));
					infos.add(new ThreadInfo$Builder().threadid(thread.id).updatetime(thread.updatetime).build());
				}
				next = new CursorInfo(size, end < newest.size() ? end : -1);
			}
		}
		send(session, THREAD_LIST, request.requestid, new ResponseThreadInfo(error, infos, request.requestid, next));
	}

	private void postInfo(ChatServer.Session session, RequestObjectInfo request) {
		List<PostInfo> infos = new ArrayList<PostInfo>();
		synchronized (this) {
			if (request.objs != null) {
				for (ObjectInfo obj : request.objs) {
					Post post = posts.get(obj.objid);
					if (post != null) {
						infos.add(postInfo(post));
					}
				}
			}
		}
		send(session, POST_INFO, request.requestid, new ResponsePostInfo(0, infos, request.requestid, null));
	}

	private static PostInfo postInfo(Post post) {
		PostExtraInfo extra = new PostExtraInfo(post.attachments, post.content, null, null, null, null);
		return new PostInfo(post.barId, post.threadId, post.id, post.userId, post.addtime,
				ByteString.of(extra.toByteArray()), post.index, post.comments.size(), post.addtime, post.addtime, 0);
	}

	private void threadPosts(ChatServer.Session session, RequestObjectList request) {
		List<PostInfo> infos = new ArrayList<PostInfo>();
		CursorInfo next = null;
		int error = 0;
		synchronized (this) {
			Thread thread = request.objid == null ? null : threads.get(request.objid);
			if (thread == null) {
				error = ERROR_THREAD_NOT_EXIST;
			} else {
				int start = cursorStart(request);
				int size = cursorSize(request, thread.posts.size());
				int end = Math.min(thread.posts.size(), start + size);
				for (int i = start; i < end; i++) {
					infos.add(postInfo(posts.get(thread.posts.get(i))));
				}
				next = new CursorInfo(size, end < thread.posts.size() ? end : -1);
			}
		}
		send(session, THREAD_POSTS, request.requestid, new ResponsePostInfo(error, infos, request.requestid, next));
	}

	private void authorPosts(ChatServer.Session session, RequestGetThreadOwnerPosts request) {
		List<PostInfo> infos = new ArrayList<PostInfo>();
		int error = 0;
		synchronized (this) {
			Thread thread = request.threadid == null ? null : threads.get(request.threadid);
			if (thread == null) {
				error = ERROR_THREAD_NOT_EXIST;
			} else {
				for (Long postId : thread.posts) {
					Post post = posts.get(postId);
					if (request.ownerid != null && post.userId == request.ownerid) {
						infos.add(postInfo(post));
					}
				}
			}
		}
		send(session, AUTHOR_POSTS, request.requestid, new ResponsePostInfo(error, infos, request.requestid, null));
	}

	private void createThread(ChatServer.Session session, int userId, CreatePost request) throws IOException {
		ThreadExtraInfo thread = WIRE.parseFrom(request.threadprotoinfo == null ? new byte[0]
				: request.threadprotoinfo.toByteArray(), ThreadExtraInfo.class);
		PostExtraInfo first = WIRE.parseFrom(request.protoinfo == null ? new byte[0] : request.protoinfo.toByteArray(),
				PostExtraInfo.class);
		Long threadId = null;
		int error = 0;
		synchronized (this) {
			if (request.barid == null || bars.get(request.barid) == null) {
				error = ERROR_BAR_NOT_EXIST;
			} else if (awayError(request.barid, userId) != 0) {
				error = awayError(request.barid, userId);
			} else {
				threadId = startThread(request.barid, userId, thread.title,
						first.content != null ? first.content : thread.content).id;
			}
		}
		ChatServer.log("thread " + threadId + " '" + thread.title + "' by " + userId + " in bar " + request.barid);
		send(session, CREATE_THREAD, request.requestid, new CommonAck(error, request.requestid, threadId,
				threadId == null ? null : 1));
	}

	private void createPost(ChatServer.Session session, int userId, CreatePost request) throws IOException {
		PostExtraInfo extra = WIRE.parseFrom(request.protoinfo == null ? new byte[0] : request.protoinfo.toByteArray(),
				PostExtraInfo.class);
		Post post = null;
		int error;
		synchronized (this) {
			Thread thread = request.threadid == null ? null : threads.get(request.threadid);
			error = thread == null ? ERROR_THREAD_NOT_EXIST : awayError(thread.barId, userId);
			if (error == 0) {
				post = addPost(request.threadid, userId, extra.content);
				if (extra.attachments != null) {
					post.attachments.addAll(extra.attachments);
				}
			}
		}
		send(session, CREATE_POST, request.requestid, post == null
				? new CommonAck(error, request.requestid, null, null)
				: new CommonAck(0, request.requestid, post.id, post.index));
	}

	/**
	 * Deletes a floor (DelObj: the post as objtid, its thread as superiorid), by its author or the
	 * bar's owner or an admin (any role but member); error 17, 18, or 11 for anyone else.
	 */
	private void deletePost(ChatServer.Session session, int userId, DelObj request) {
		int error = 0;
		synchronized (this) {
			Thread thread = request.superiorid == null ? null : threads.get(request.superiorid);
			Post post = request.objtid == null ? null : posts.get(request.objtid);
			if (thread == null) {
				error = ERROR_THREAD_NOT_EXIST;
			} else if (post == null || post.threadId != thread.id) {
				error = ERROR_POST_NOT_EXIST;
			} else if (!mayDelete(userId, post.userId, thread.barId)) {
				error = ERROR_NO_PERMISSION;
			} else {
				thread.posts.remove(post.id);
				posts.remove(post.id);
			}
		}
		send(session, DELETE_POST, request.requestid, new CommonAck(error, request.requestid, request.objtid, null));
	}

	/**
	 * Edits a floor (CreatePost: its thread and post, the new PostExtraInfo, and for the first floor
	 * the thread's new ThreadExtraInfo), by the rule of a delete: error 17, 18, or 11.
	 */
	private void updatePost(ChatServer.Session session, int userId, CreatePost request) throws IOException {
		PostExtraInfo extra = request.protoinfo == null ? null
				: WIRE.parseFrom(request.protoinfo.toByteArray(), PostExtraInfo.class);
		ThreadExtraInfo threadExtra = request.threadprotoinfo == null ? null
				: WIRE.parseFrom(request.threadprotoinfo.toByteArray(), ThreadExtraInfo.class);
		int error = 0;
		synchronized (this) {
			Thread thread = request.threadid == null ? null : threads.get(request.threadid);
			Post post = request.postid == null ? null : posts.get(request.postid);
			if (thread == null) {
				error = ERROR_THREAD_NOT_EXIST;
			} else if (post == null || post.threadId != thread.id) {
				error = ERROR_POST_NOT_EXIST;
			} else if (!mayDelete(userId, post.userId, thread.barId)) {
				error = ERROR_NO_PERMISSION;
			} else {
				if (extra != null) {
					post.content = extra.content;
					post.attachments.clear();
					if (extra.attachments != null) {
						post.attachments.addAll(extra.attachments);
					}
				}
				if (threadExtra != null && post.index == 1) {
					thread.title = threadExtra.title;
					thread.content = post.content;
				}
				thread.updatetime = now();
			}
		}
		send(session, UPDATE_POST, request.requestid, new CommonAck(error, request.requestid, request.postid, null));
	}

	/** Deletes a thread (DelObj: the thread as objtid, its bar as superiorid), by the same rule. */
	private void deleteThread(ChatServer.Session session, int userId, DelObj request) {
		int error = 0;
		synchronized (this) {
			Thread thread = request.objtid == null ? null : threads.get(request.objtid);
			if (thread == null || request.superiorid == null || thread.barId != request.superiorid) {
				error = ERROR_THREAD_NOT_EXIST;
			} else if (!mayDelete(userId, thread.userId, thread.barId)) {
				error = ERROR_NO_PERMISSION;
			} else {
				removeThread(thread.id);
			}
		}
		send(session, DELETE_THREAD, request.requestid, new CommonAck(error, request.requestid, request.objtid, null));
	}

	/** Deletes a comment (DelObj: the comment as objtid, its post as superiorid), by the same rule. */
	private void deleteComment(ChatServer.Session session, int userId, DelObj request) {
		int error = 0;
		synchronized (this) {
			Post post = request.superiorid == null ? null : posts.get(request.superiorid);
			Comment comment = request.objtid == null ? null : comments.get(request.objtid);
			if (post == null) {
				error = ERROR_POST_NOT_EXIST;
			} else if (comment == null || comment.postId != post.id) {
				error = ERROR_COMMENT_NOT_EXIST;
			} else if (!mayDelete(userId, comment.userId, post.barId)) {
				error = ERROR_NO_PERMISSION;
			} else {
				post.comments.remove(comment.id);
				comments.remove(comment.id);
			}
		}
		send(session, DELETE_COMMENT, request.requestid, new CommonAck(error, request.requestid, request.objtid, null));
	}

	/** the author, the bar's owner or an admin (any role but member) may delete (or edit) */
	private boolean mayDelete(int userId, int authorId, int barId) {
		Member member = bars.get(barId).members.get(userId);
		return authorId == userId || (member != null && member.role != ROLE_MEMBER);
	}

	private void createComment(ChatServer.Session session, int userId, CreateComment request) throws IOException {
		byte[] protoinfo = request.protoinfo == null ? new byte[0] : request.protoinfo.toByteArray();
		CommentExtraInfo extra = WIRE.parseFrom(protoinfo, CommentExtraInfo.class);
		Long commentId = null;
		int error = 0;
		synchronized (this) {
			Post post = request.postid == null ? null : posts.get(request.postid);
			if (post == null) {
				error = ERROR_POST_NOT_EXIST;
			} else if (awayError(post.barId, userId) != 0) {
				error = awayError(post.barId, userId);
			} else {
				Comment comment = new Comment(nextCommentId++, post.id, userId, extra.content, protoinfo, now());
				comments.put(comment.id, comment);
				post.comments.add(comment.id);
				commentId = comment.id;
			}
		}
		send(session, CREATE_COMMENT, request.requestid, new CommonAck(error, request.requestid, commentId, null));
	}

	private CommentInfo commentInfo(Comment comment) {
		Post post = posts.get(comment.postId);
		return new CommentInfo(comment.id, post.barId, comment.userId, post.threadId, post.id, comment.addtime,
				ByteString.of(comment.protoinfo), 0);
	}

	private void commentInfo(ChatServer.Session session, RequestObjectInfo request) {
		List<CommentInfo> infos = new ArrayList<CommentInfo>();
		synchronized (this) {
			if (request.objs != null) {
				for (ObjectInfo obj : request.objs) {
					Comment comment = comments.get(obj.objid);
					if (comment != null) {
						infos.add(commentInfo(comment));
					}
				}
			}
		}
		send(session, COMMENT_INFO, request.requestid, new ResponseCommentInfo(0, request.requestid, infos, null));
	}

	/** A post's comments by cursor (66), or its first three (67). */
	private void postComments(ChatServer.Session session, int sub, RequestObjectList request) {
		List<CommentInfo> infos = new ArrayList<CommentInfo>();
		CursorInfo next = null;
		int error = 0;
		synchronized (this) {
			Post post = request.objid == null ? null : posts.get(request.objid);
			if (post == null) {
				error = ERROR_POST_NOT_EXIST;
			} else {
				int start = cursorStart(request);
				int size = sub == BRIEF_COMMENTS ? 3 : cursorSize(request, post.comments.size());
				int end = Math.min(post.comments.size(), start + size);
				for (int i = start; i < end; i++) {
					infos.add(commentInfo(comments.get(post.comments.get(i))));
				}
				if (sub == POST_COMMENTS && end < post.comments.size()) {
					next = new CursorInfo(size, end);
				}
			}
		}
		send(session, sub, request.requestid, new ResponseCommentInfo(error, request.requestid, infos, next));
	}

	/** Where the asked page starts: the cursor's start, or the first item. */
	private static int cursorStart(RequestObjectList request) {
		return request.cursor == null || request.cursor.start == null ? 0 : request.cursor.start;
	}

	/** How many items the asked page holds: the cursor's size, or all of them. */
	private static int cursorSize(RequestObjectList request, int all) {
		return request.cursor == null || request.cursor.size == null ? all : request.cursor.size;
	}

	/** A search's keyword, matched in any case. */
	private static String keyword(SearchBar request) {
		return request.keyword == null ? "" : request.keyword.toLowerCase();
	}

	/** Sends [length][163][sub-command][body] and remembers the request id for the client's ack. */
	private void send(ChatServer.Session session, int sub, ByteString requestId, Message body) {
		if (requestId != null) {
			synchronized (this) {
				Set<String> ids = answered.get(session);
				if (ids == null) {
					ids = new HashSet<String>();
					answered.put(session, ids);
				}
				ids.add(sub + ":" + requestId.hex());
			}
		}
		session.send(CMD_BARS, sub, body);
	}

	private static int now() {
		return (int) (System.currentTimeMillis() / 1000L);
	}
}
