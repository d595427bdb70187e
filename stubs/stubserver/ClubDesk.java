/*
 * The clubs part of the stand-in chat server (see ChatServer): command 162 and its sub-commands,
 * answered from the clubs it keeps in memory, which change only by what clients send.
 *
 * Framing of each club packet, both ways:
 *   [u32 little-endian length of what follows][u8 162][u8 sub-command][Wire body]
 *
 * Served (sub-command: client message -> answer under the same sub-command):
 *   1  create club     PBData.bee_club_db.Club (name, protoinfo, latitude, longitude, opt,
 *                      membermax; the first commit has no create request, so this body is the
 *                      stand-in's choice) -> ResponseClubInfo with the new club; the sender owns it
 *   4  club info       RequestClubInfo -> ResponseClubInfo of the known clubs asked for
 *                      (ErrorCode 1 when none is known)
 *   6  my clubs        RequestClubList -> ResponseSimpleClub of the sender's clubs
 *   9  join club       JoinClub -> CommonResponse; a club the desk audits (ClubState.audit) keeps the
 *                      sender as a join request for its owner (who gets system event 7, join
 *                      request), any other takes the sender in at once (the members get system
 *                      message 1, member joined); ErrorCode 1 for no such club, 2 when full
 *   10 quit club       QuitClub -> CommonResponse; the sender leaves the club (the members and
 *                      the leaver get system message 2, member left); ErrorCode 1 for no such
 *                      club, 3 from a non-member or the owner
 *   11 accept member   AcceptJoinClub (owner or admin) -> CommonResponse; the requester becomes a
 *                      member (gets system event 6, join approved; the members get system
 *                      message 1); ErrorCode 1 when there is no such request, 3 when not allowed
 *   12 set admin       SetAdmin from the owner (Status 0 makes the member an admin, 1 no longer)
 *                      -> CommonResponse with the user; the members get system message 3 (made
 *                      admin) or 4 (no longer admin); ErrorCode 1 for no such club or member, 3
 *                      when the sender is not the owner
 *   13 member list     RequestMemberList -> ResponseMemberList (ErrorCode 1 for no such club)
 *   22 my member opt   SetMemberOpt from a member (the club settings' notifications: bit 1 on,
 *                      bit 2 silent) -> CommonResponse; the desk keeps it (memberOpts); ErrorCode
 *                      1 for no such club, 3 from a non-member
 *   23 delete club     DeleteClub from the owner -> CommonResponse; the club is gone; ErrorCode 1
 *                      for no such club, 3 when the sender is not the owner
 *   50 invisible mode  SetMemberOpt with no club (ModeUpdateRequest: Opt 1 invisible, 0 visible)
 *   51 recruiting      SetMemberOpt with no club (RolesUpdateRequest: Opt 1 recruiting, 0 not)
 *                      -> both change the club the sender owns (club opt bit 1 visible, bit 8
 *                      recruiting) and are answered under 2 (club update, ClubUpdateProcessor)
 *                      with a ResponseClubInfo of it; ErrorCode 3 when the sender owns no club
 *   2  club update     ClubInfo whose Club has the club id and its noauditprotoinfo (the buzz
 *                      cover and the member titles; the first commit has no update request, so
 *                      this body is the app's choice) from the owner -> ResponseClubInfo with the club; ErrorCode 1 for
 *                      no such club, 3 when the sender is not the owner
 *   41 member titles   RequestMemberTitle -> ResponseMemberTitle of the title templates the desk
 *                      holds (addTitleTemplate), whatever the language key
 *   14 club chat       ClubChat from a member -> CommonResponse with its MsgId; the other members
 *                      get it (21) from the sender; ErrorCode 1 for no such club, 3 from a
 *                      non-member (then nobody gets it)
 *   25 hide my clubs SetMemberOpt (no club; Opt 1 hides the sender's clubs from others, 0 shows
 *                      them) -> CommonResponse
 *   29 a user's clubs  RequestUserClubList -> ResponseSimpleClub of that user's clubs (none when
 *                      the user hid them from others)
 *   33 clubs nearby    FindClubPartition -> ResponseClubInfoPartition: the clubs within
 *                      NEARBY_KM of the location, nearest first, BeginNum (from 1) and RequestNum
 *                      of them, each under its own place (Poi)
 *   Club buzz (a member's posts on the club's board; the numbers are the app's own choice, as the
 *   first commit carries none):
 *   38 buzz list       RequestBuzzList -> ResponseBuzz: the club's posts newest first, those below
 *                      StartBuzzId when it is given, Count of them (none for a non-member)
 *   35 post buzz       PostBuzz from a member -> CommonResponse with the new post's id (MsgId); the
 *                      members get buzz system message 1 (new post); ErrorCode 1 for no such club,
 *                      3 from a non-member
 *   36 delete buzz     DeleteBuzz (BuzzId) from the post's author, the owner or an admin ->
 *                      CommonResponse with the post's id; the members get buzz system message 2;
 *                      ErrorCode 1 for no such post, 3 when not allowed
 *   42 comment         PostBuzzComment from a member -> CommonResponse with the comment's id: a
 *                      text (comment type 0; the members get buzz system message 3) or a rating
 *                      (1 to 3, in place of the sender's earlier rating; message 4); the post's
 *                      comment version goes up; ErrorCode 1 for no such post, 3 from a non-member
 *   43 delete comment  DeleteBuzz (CommentId) from the comment's author, the owner or an admin ->
 *                      CommonResponse with the comment's id; the members get buzz system message 5;
 *                      ErrorCode 1 for no such comment, 3 when not allowed
 *   32 sticky          SetBuzzSticky from the owner or an admin -> CommonResponse with the post's
 *                      id; the post's status becomes 1 (pinned) or 0; ErrorCode 1 for no such
 *                      post, 3 when not allowed
 * Pushed by the desk (to the users' latest sessions that sent a club command):
 *   16 system message  ClubSysMsg (MsgCode 1 member joined, with the new MemberVersion; its
 *                      notification's subject is the new member's nickname; 2 member left, its
 *                      subject the leaver's nickname and LEFT_SUBJECT; 3 made admin, 4 no longer
 *                      admin, as the owner set)
 *   21 club chat       ClubChat a member sent (14)
 *   17 system event    ClubSysEvent (EventCode 6 join approved, 7 join request)
 *   34 buzz message    ClubBuzzSysMsg (MsgCode 1 new post, 2 post deleted, 3 new comment, 4 rating,
 *                      5 comment deleted; its BuzzInfo: infotype 0 with the post's content, 1 with
 *                      the comment's id, type and text)
 * Reports (command 147, not a club sub-command): ReportInfo -> 10 RequestAckInfo; kept (reports()).
 * Any other sub-command is logged and left unanswered.
 */
package stubserver;

import PBData.bee_club_db.Club;
import PBData.bee_club_db.Poi;
import PBData.bee_club_db.Buzz;
import PBData.bee_club_db.BuzzComment;
import Auth.S2C.RequestAckInfo;
import Synetia.ReportInfo;
import bee.club.cmd.AcceptJoinClub;
import bee.club.cmd.BuzzInfo;
import bee.club.cmd.ClubBuzzSysMsg;
import bee.club.cmd.ClubChat;
import bee.club.cmd.ClubInfo;
import bee.club.cmd.ClubSimpleInfo;
import bee.club.cmd.ClubSysEvent;
import bee.club.cmd.ClubSysMsg;
import bee.club.cmd.DeleteClub;
import bee.club.cmd.CommonResponse;
import bee.club.cmd.FindClubPartition;
import bee.club.cmd.JoinClub;
import bee.club.cmd.MemberTitleTemplate;
import bee.club.cmd.NotificationMessage;
import bee.club.cmd.PoiClubInfo;
import bee.club.cmd.PoiClubsInfo;
import bee.club.cmd.QuitClub;
import bee.club.cmd.RequestClubInfo;
import bee.club.cmd.RequestClubList;
import bee.club.cmd.RequestMemberList;
import bee.club.cmd.RequestUserClubList;
import bee.club.cmd.SetMemberOpt;
import bee.club.cmd.SetAdmin;
import bee.club.cmd.ResponseClubInfo;
import bee.club.cmd.ResponseClubInfoPartition;
import bee.club.cmd.ResponseMemberList;
import bee.club.cmd.ResponseMemberTitle;
import bee.club.cmd.ResponseSimpleClub;

import com.zalsabex.club.protocol.DeleteBuzz;
import com.zalsabex.club.protocol.PostBuzz;
import com.zalsabex.club.protocol.PostBuzzComment;
import com.zalsabex.club.protocol.RequestBuzzList;
import com.zalsabex.club.protocol.ResponseBuzz;
import com.zalsabex.club.protocol.SetBuzzSticky;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ClubDesk {

	public static final int CMD_CLUB = 162;
	public static final int CMD_REPORT = 147;

	public static final int SUB_CREATE = 1;
	public static final int SUB_INFO = 4;
	public static final int SUB_MY_CLUBS = 6;
	public static final int SUB_JOIN = 9;
	public static final int SUB_QUIT = 10;
	public static final int SUB_ACCEPT = 11;
	public static final int SUB_SET_ADMIN = 12;
	public static final int SUB_MEMBERS = 13;
	public static final int SUB_HIDE_MY_CLUBS = 25;
	public static final int SUB_USER_CLUBS = 29;
	public static final int SUB_NEARBY = 33;
	public static final int SUB_CHAT = 14;
	public static final int SUB_UPDATE = 2;
	public static final int SUB_MEMBER_TITLE = 41;
	public static final int SUB_MEMBER_OPT = 22;
	public static final int SUB_DELETE = 23;
	public static final int SUB_MODE = 50;
	public static final int SUB_ROLES = 51;
	public static final int SUB_CHAT_OTHERS = 21;
	public static final int SUB_SYS_MSG = 16;
	public static final int SUB_SYS_EVENT = 17;
	public static final int SUB_BUZZ_STICKY = 32;
	public static final int SUB_BUZZ_SYS_MSG = 34;
	public static final int SUB_BUZZ_POST = 35;
	public static final int SUB_BUZZ_DELETE = 36;
	public static final int SUB_BUZZ_LIST = 38;
	public static final int SUB_BUZZ_COMMENT = 42;
	public static final int SUB_BUZZ_COMMENT_DELETE = 43;

	public static final long BUZZ_NEW_POST = 1;
	public static final long BUZZ_POST_DELETED = 2;
	public static final long BUZZ_NEW_COMMENT = 3;
	public static final long BUZZ_RATING = 4;
	public static final long BUZZ_COMMENT_DELETED = 5;

	public static final int MSG_JOINED = 1;
	public static final int MSG_LEFT = 2;
	public static final int MSG_SET_ADMIN = 3;
	public static final int MSG_UNSET_ADMIN = 4;
	/** what follows the leaver's nickname in the member-left message's notification subject */
	public static final String LEFT_SUBJECT = " left the club";
	public static final int EVENT_JOIN_APPROVED = 6;
	public static final int EVENT_JOIN_REQUEST = 7;

	public static final int ERROR_NO_CLUB = 1;
	public static final int ERROR_FULL = 2;
	public static final int ERROR_NOT_ALLOWED = 3;

	/** the club opt bits of the owner's settings: shown to others, recruiting */
	public static final int OPT_VISIBLE = 0x1;
	public static final int OPT_RECRUITING = 0x8;
	/** members a club takes when its creator gives no limit */
	public static final int DEFAULT_MEMBER_MAX = 50;
	public static final double NEARBY_KM = 50;

	private static final Wire WIRE = new Wire();

	/** One club as the server keeps it. */
	public static final class ClubState {
		public final int id;
		public final int ownerId;
		final String name;
		final byte[] protoinfo;
		final double latitude;
		final double longitude;
		public int opt;
		/** the desk's own flag, none of the club's opt bits: joining waits for the owner's accept */
		public boolean audit;
		/** the no-audit extra info the owner last set (LocalClubNoAuditExtraInfo: the buzz cover, the member titles) */
		public byte[] noAuditInfo;
		final int memberMax;
		final int addTime;
		int version = 1;
		int memberVersion = 1;
		/** members in the order they came in, the owner first */
		public final Set<Integer> members = new LinkedHashSet<Integer>();
		public final Set<Integer> admins = new LinkedHashSet<Integer>();
		/** users waiting for the owner to accept their join request */
		public final Set<Integer> requests = new LinkedHashSet<Integer>();
		/** each member's own options (SetMemberOpt), by user */
		public final Map<Integer, Integer> memberOpts = new HashMap<Integer, Integer>();
		/** the club's buzz posts by id, oldest first */
		public final Map<Long, BuzzState> buzz = new LinkedHashMap<Long, BuzzState>();

		ClubState(int id, int ownerId, Club sent) {
			this.id = id;
			this.ownerId = ownerId;
			this.name = sent.name == null ? "" : sent.name.utf8();
			this.protoinfo = sent.protoinfo == null ? new byte[0] : sent.protoinfo.toByteArray();
			this.latitude = sent.latitude == null ? 0 : sent.latitude;
			this.longitude = sent.longitude == null ? 0 : sent.longitude;
			this.opt = sent.opt == null ? 0 : sent.opt;
			this.memberMax = sent.membermax == null ? DEFAULT_MEMBER_MAX : sent.membermax;
			this.addTime = (int) (System.currentTimeMillis() / 1000);
			members.add(ownerId);
		}

		public String getName() {
			return name;
		}

		Club toClub() {
			return new Club(id, (long) id, addTime, ownerId, okio.ByteString.encodeUtf8(name), okio.ByteString.of(protoinfo),
					version, memberVersion, 0, opt, 0, memberMax, 5, null, latitude, longitude, 0,
					noAuditInfo == null ? null : okio.ByteString.of(noAuditInfo));
		}

		Poi toPoi() {
			return new Poi((long) id, (long) id, null, "club", ownerId, latitude, longitude, name, null, 0);
		}

		ClubInfo toInfo() {
			return new ClubInfo(toPoi(), toClub(), String.valueOf(members.size()), 1);
		}
	}

	/** One buzz post as the server keeps it. */
	public static final class BuzzState {
		public final long id;
		final int clubId;
		public final int userId;
		public final byte[] content;
		final int ctime;
		boolean sticky;
		int commentVersion;
		/** comments and ratings by id, oldest first */
		public final Map<Long, BuzzComment> comments = new LinkedHashMap<Long, BuzzComment>();

		BuzzState(long id, int clubId, int userId, byte[] content) {
			this.id = id;
			this.clubId = clubId;
			this.userId = userId;
			this.content = content;
			this.ctime = now();
		}

		Buzz toBuzz() {
			return new Buzz(id, clubId, userId, okio.ByteString.of(content), sticky ? 1 : 0, ctime, commentVersion);
		}
	}

	private final Map<Integer, ClubState> clubs = new LinkedHashMap<Integer, ClubState>();
	private long nextBuzzId = 1;
	private long nextCommentId = 1;
	private int nextClubId = 1;
	/** each user's latest session that sent a club command: where pushes go */
	private final Map<Integer, ChatServer.Session> sessions = new HashMap<Integer, ChatServer.Session>();
	private long nextMsgId = 1;
	/** the reports users sent (147), oldest first */
	private final List<ReportInfo> reports = new ArrayList<ReportInfo>();
	/** users who hid their clubs from others */
	private final Set<Integer> hidden = new LinkedHashSet<Integer>();
	/** the member title templates clubs may take, in the order they were added */
	private final List<MemberTitleTemplate> titleTemplates = new ArrayList<MemberTitleTemplate>();

	/** Adds a member title template (its titles top rank first) to those the desk serves. */
	public synchronized void addTitleTemplate(String name, List<String> titles) {
		titleTemplates.add(new MemberTitleTemplate(titles, name));
	}

	/** The reports users sent, oldest first. */
	public synchronized List<ReportInfo> reports() {
		return new ArrayList<ReportInfo>(reports);
	}

	/** Whether the user hid his or her clubs from others. */
	public synchronized boolean hidesClubs(int userId) {
		return hidden.contains(userId);
	}

	/** The club kept under id, or null. */
	public synchronized ClubState get(int clubId) {
		return clubs.get(clubId);
	}

	/** The first club kept under name, or null. */
	public synchronized ClubState find(String name) {
		for (ClubState club : clubs.values()) {
			if (club.name.equals(name)) {
				return club;
			}
		}
		return null;
	}

	synchronized void handle(ChatServer.Session session, byte[] body) throws IOException {
		if (body.length < 1) {
			return;
		}
		int sub = body[0] & 0xff;
		byte[] data = new byte[body.length - 1];
		System.arraycopy(body, 1, data, 0, data.length);
		int userId = session.user.id;
		sessions.put(userId, session);
		switch (sub) {
			case SUB_CREATE:
				create(session, userId, WIRE.parseFrom(data, Club.class));
				return;
			case SUB_INFO:
				info(session, WIRE.parseFrom(data, RequestClubInfo.class));
				return;
			case SUB_MY_CLUBS:
				myClubs(session, userId, WIRE.parseFrom(data, RequestClubList.class));
				return;
			case SUB_JOIN:
				join(session, userId, WIRE.parseFrom(data, JoinClub.class));
				return;
			case SUB_QUIT:
				quit(session, userId, WIRE.parseFrom(data, QuitClub.class));
				return;
			case SUB_ACCEPT:
				accept(session, userId, WIRE.parseFrom(data, AcceptJoinClub.class));
				return;
			case SUB_SET_ADMIN:
				setAdmin(session, userId, WIRE.parseFrom(data, SetAdmin.class));
				return;
			case SUB_MEMBERS:
				members(session, WIRE.parseFrom(data, RequestMemberList.class));
				return;
			case SUB_HIDE_MY_CLUBS:
				hideMyClubs(session, userId, WIRE.parseFrom(data, SetMemberOpt.class));
				return;
			case SUB_USER_CLUBS:
				userClubs(session, userId, WIRE.parseFrom(data, RequestUserClubList.class));
				return;
			case SUB_NEARBY:
				nearby(session, WIRE.parseFrom(data, FindClubPartition.class));
				return;
			case SUB_CHAT:
				chat(session, userId, WIRE.parseFrom(data, ClubChat.class));
				return;
			case SUB_MEMBER_OPT:
				memberOpt(session, userId, WIRE.parseFrom(data, SetMemberOpt.class));
				return;
			case SUB_DELETE:
				delete(session, userId, WIRE.parseFrom(data, DeleteClub.class));
				return;
			case SUB_MODE:
				ownerOpt(session, userId, WIRE.parseFrom(data, SetMemberOpt.class), OPT_VISIBLE, false);
				return;
			case SUB_ROLES:
				ownerOpt(session, userId, WIRE.parseFrom(data, SetMemberOpt.class), OPT_RECRUITING, true);
				return;
			case SUB_UPDATE:
				update(session, userId, WIRE.parseFrom(data, ClubInfo.class));
				return;
			case SUB_BUZZ_LIST:
				buzzList(session, userId, WIRE.parseFrom(data, RequestBuzzList.class));
				return;
			case SUB_BUZZ_POST:
				buzzPost(session, userId, WIRE.parseFrom(data, PostBuzz.class));
				return;
			case SUB_BUZZ_DELETE:
				buzzDelete(session, userId, WIRE.parseFrom(data, DeleteBuzz.class));
				return;
			case SUB_BUZZ_COMMENT:
				buzzComment(session, userId, WIRE.parseFrom(data, PostBuzzComment.class));
				return;
			case SUB_BUZZ_COMMENT_DELETE:
				buzzCommentDelete(session, userId, WIRE.parseFrom(data, DeleteBuzz.class));
				return;
			case SUB_BUZZ_STICKY:
				buzzSticky(session, userId, WIRE.parseFrom(data, SetBuzzSticky.class));
				return;
			case SUB_MEMBER_TITLE:
				send(session, SUB_MEMBER_TITLE, new ResponseMemberTitle(0, titleTemplates));
				return;
			default:
				ChatServer.log("club sub-command " + sub + " not served");
		}
	}

	private void create(ChatServer.Session session, int userId, Club sent) {
		ClubState club = new ClubState(nextClubId++, userId, sent);
		clubs.put(club.id, club);
		ChatServer.log("club " + club.id + " \"" + club.name + "\" created by " + userId);
		send(session, SUB_CREATE, new ResponseClubInfo(0, Collections.singletonList(club.toInfo()), false, null));
	}

	private void info(ChatServer.Session session, RequestClubInfo request) {
		List<ClubInfo> infos = new ArrayList<ClubInfo>();
		if (request.ClubIds != null) {
			for (Integer clubId : request.ClubIds) {
				ClubState club = clubs.get(clubId);
				if (club != null) {
					infos.add(club.toInfo());
				}
			}
		}
		int error = infos.isEmpty() ? ERROR_NO_CLUB : 0;
		send(session, SUB_INFO, new ResponseClubInfo(error, infos, false, request.RequestId));
	}

	private void myClubs(ChatServer.Session session, int userId, RequestClubList request) {
		List<ClubSimpleInfo> mine = new ArrayList<ClubSimpleInfo>();
		for (ClubState club : clubs.values()) {
			if (club.members.contains(userId)) {
				mine.add(new ClubSimpleInfo(club.id, club.version, club.memberVersion, 0,
						club.admins.contains(userId) ? 1 : 0, 0, false, club.opt));
			}
		}
		send(session, SUB_MY_CLUBS, new ResponseSimpleClub(mine, userId, request.RequestId, 0));
	}

	private void hideMyClubs(ChatServer.Session session, int userId, SetMemberOpt request) {
		if (request.Opt != null && request.Opt == 1) {
			hidden.add(userId);
		} else {
			hidden.remove(userId);
		}
		send(session, SUB_HIDE_MY_CLUBS, new CommonResponse(0, request.RequestId, null, Collections.singletonList(userId), null));
	}

	private void userClubs(ChatServer.Session session, int userId, RequestUserClubList request) {
		int of = request.Userid == null ? userId : request.Userid;
		List<ClubSimpleInfo> theirs = new ArrayList<ClubSimpleInfo>();
		for (ClubState club : clubs.values()) {
			if (club.members.contains(of) && (of == userId || !hidden.contains(of))) {
				theirs.add(new ClubSimpleInfo(club.id, club.version, club.memberVersion, 0,
						club.admins.contains(of) ? 1 : 0, 0, false, club.opt));
			}
		}
		send(session, SUB_USER_CLUBS, new ResponseSimpleClub(theirs, of, request.RequestId, 0));
	}

	private void join(ChatServer.Session session, int userId, JoinClub request) {
		ClubState club = request.ClubId == null ? null : clubs.get(request.ClubId);
		int error;
		if (club == null) {
			error = ERROR_NO_CLUB;
		} else if (club.members.size() >= club.memberMax) {
			error = ERROR_FULL;
		} else {
			error = 0;
		}
		ChatServer.log("club " + request.ClubId + ": join by " + userId + (error == 0 ? "" : ", error " + error));
		send(session, SUB_JOIN, new CommonResponse(error, request.RequestId, request.ClubId,
				Collections.singletonList(userId), null));
		if (error != 0) {
			return;
		}
		if (club.audit) {
			club.requests.add(userId);
			push(club.ownerId, SUB_SYS_EVENT, new ClubSysEvent((int) nextMsgId++, club.id, userId, EVENT_JOIN_REQUEST, now(),
					Collections.singletonList(userId), request.Comment, request.Distance, false, null));
		} else if (club.members.add(userId)) {
			joined(club, userId, userId);
		}
	}

	/** Tells the members (the new one too) that userId joined, as the operator opId let in. */
	private void joined(ClubState club, int userId, int opId) {
		club.memberVersion++;
		ChatServer.Session joiner = sessions.get(userId);
		String nickname = joiner == null ? "" : joiner.user.nickname;
		ClubSysMsg message = new ClubSysMsg(club.id, nextMsgId++, now(), opId, Collections.singletonList(userId), MSG_JOINED,
				club.memberVersion, okio.ByteString.of(new NotificationMessage(nickname).toByteArray()), false);
		for (Integer member : club.members) {
			push(member, SUB_SYS_MSG, message);
		}
	}

	private void push(int userId, int sub, Message body) {
		ChatServer.Session session = sessions.get(userId);
		if (session != null) {
			send(session, sub, body);
		}
	}

	private static int now() {
		return (int) (System.currentTimeMillis() / 1000);
	}

	private void accept(ChatServer.Session session, int userId, AcceptJoinClub request) {
		ClubState club = request.ClubId == null ? null : clubs.get(request.ClubId);
		int error;
		if (club == null || !club.requests.contains(request.UserId)) {
			error = ERROR_NO_CLUB;
		} else if (!mayModerate(club, userId)) {
			error = ERROR_NOT_ALLOWED;
		} else if (club.members.size() >= club.memberMax) {
			error = ERROR_FULL;
		} else {
			error = 0;
		}
		send(session, SUB_ACCEPT, new CommonResponse(error, request.RequestId, request.ClubId,
				request.UserId == null ? null : Collections.singletonList(request.UserId), null));
		if (error != 0) {
			return;
		}
		club.requests.remove(request.UserId);
		club.members.add(request.UserId);
		push(request.UserId, SUB_SYS_EVENT, new ClubSysEvent((int) nextMsgId++, club.id, userId, EVENT_JOIN_APPROVED, now(),
				Collections.singletonList(request.UserId), null, null, false, null));
		joined(club, request.UserId, userId);
	}

	private void quit(ChatServer.Session session, int userId, QuitClub request) {
		ClubState club = request.ClubId == null ? null : clubs.get(request.ClubId);
		int error = club == null ? ERROR_NO_CLUB
				: !club.members.contains(userId) || club.ownerId == userId ? ERROR_NOT_ALLOWED : 0;
		ChatServer.log("club " + request.ClubId + ": quit by " + userId + (error == 0 ? "" : ", error " + error));
		send(session, SUB_QUIT, new CommonResponse(error, request.RequestId, request.ClubId,
				Collections.singletonList(userId), null));
		if (error != 0) {
			return;
		}
		left(club, userId, userId);
	}

	/** Takes userId out of the club, as the operator opId did, and tells the members and the leaver. */
	private void left(ClubState club, int userId, int opId) {
		club.members.remove(userId);
		club.admins.remove(userId);
		club.memberVersion++;
		ChatServer.Session leaver = sessions.get(userId);
		String nickname = leaver == null ? "" : leaver.user.nickname;
		ClubSysMsg message = new ClubSysMsg(club.id, nextMsgId++, now(), opId, Collections.singletonList(userId), MSG_LEFT,
				club.memberVersion, okio.ByteString.of(new NotificationMessage(nickname + LEFT_SUBJECT).toByteArray()), false);
		for (Integer member : club.members) {
			push(member, SUB_SYS_MSG, message);
		}
		push(userId, SUB_SYS_MSG, message);
	}

	private void setAdmin(ChatServer.Session session, int userId, SetAdmin request) {
		ClubState club = request.ClubId == null ? null : clubs.get(request.ClubId);
		int error = club == null || !club.members.contains(request.UserId) ? ERROR_NO_CLUB
				: club.ownerId != userId ? ERROR_NOT_ALLOWED : 0;
		send(session, SUB_SET_ADMIN, new CommonResponse(error, request.RequestId, request.ClubId,
				request.UserId == null ? null : Collections.singletonList(request.UserId), null));
		if (error != 0) {
			return;
		}
		boolean admin = request.Status == null || request.Status == 0;
		if (admin) {
			club.admins.add(request.UserId);
		} else {
			club.admins.remove(request.UserId);
		}
		club.memberVersion++;
		ChatServer.Session member = sessions.get(request.UserId);
		String nickname = member == null ? "" : member.user.nickname;
		ClubSysMsg message = new ClubSysMsg(club.id, nextMsgId++, now(), userId, Collections.singletonList(request.UserId),
				admin ? MSG_SET_ADMIN : MSG_UNSET_ADMIN, club.memberVersion,
				okio.ByteString.of(new NotificationMessage(nickname).toByteArray()), false);
		for (Integer each : club.members) {
			push(each, SUB_SYS_MSG, message);
		}
	}

	private void chat(ChatServer.Session session, int userId, ClubChat sent) {
		ClubState club = sent.ClubId == null ? null : clubs.get(sent.ClubId);
		int error = club == null ? ERROR_NO_CLUB : club.members.contains(userId) ? 0 : ERROR_NOT_ALLOWED;
		// ClubChat carries no request id; the answer's is the message id as text
		send(session, SUB_CHAT, new CommonResponse(error, okio.ByteString.encodeUtf8(String.valueOf(sent.MsgId)), sent.ClubId,
				null, sent.MsgId));
		if (error != 0) {
			return;
		}
		ClubChat chat = new ClubChat(sent.MsgId, userId, sent.Msg, sent.Type, club.id, sent.MetaTag, now(), sent.SubMetaTag,
				sent.Options);
		for (Integer member : club.members) {
			if (member != userId) {
				push(member, SUB_CHAT_OTHERS, chat);
			}
		}
	}

	private void memberOpt(ChatServer.Session session, int userId, SetMemberOpt request) {
		ClubState club = request.ClubId == null ? null : clubs.get(request.ClubId);
		int error = club == null ? ERROR_NO_CLUB : club.members.contains(userId) ? 0 : ERROR_NOT_ALLOWED;
		if (error == 0) {
			club.memberOpts.put(userId, request.Opt == null ? 0 : request.Opt);
		}
		send(session, SUB_MEMBER_OPT, new CommonResponse(error, request.RequestId, request.ClubId,
				Collections.singletonList(userId), null));
	}

	private void delete(ChatServer.Session session, int userId, DeleteClub request) {
		ClubState club = request.ClubId == null ? null : clubs.get(request.ClubId);
		int error = club == null ? ERROR_NO_CLUB : club.ownerId == userId ? 0 : ERROR_NOT_ALLOWED;
		if (error == 0) {
			clubs.remove(club.id);
		}
		ChatServer.log("club " + request.ClubId + ": delete by " + userId + (error == 0 ? "" : ", error " + error));
		send(session, SUB_DELETE, new CommonResponse(error, request.RequestId, request.ClubId, null, null));
	}

	/**
	 * Sets (on is Opt 1, or Opt 0 when inverted) or clears the bit of the club the sender owns, and
	 * answers with the club as updated.
	 */
	private void ownerOpt(ChatServer.Session session, int userId, SetMemberOpt request, int bit, boolean on) {
		ClubState owned = null;
		for (ClubState club : clubs.values()) {
			if (club.ownerId == userId) {
				owned = club;
				break;
			}
		}
		if (owned == null) {
			send(session, SUB_UPDATE, new ResponseClubInfo(ERROR_NOT_ALLOWED, null, false, request.RequestId));
			return;
		}
		boolean set = (request.Opt != null && request.Opt == 1) == on;
		owned.opt = set ? owned.opt | bit : owned.opt & ~bit;
		owned.version++;
		send(session, SUB_UPDATE, new ResponseClubInfo(0, Collections.singletonList(owned.toInfo()), false, request.RequestId));
	}

	/** The owner's club update: the club's no-audit extra info (its buzz cover and member titles), answered with the club. */
	private void update(ChatServer.Session session, int userId, ClubInfo request) {
		ClubState club = request.Club == null || request.Club.clubid == null ? null : clubs.get(request.Club.clubid);
		int error = club == null ? ERROR_NO_CLUB : club.ownerId == userId ? 0 : ERROR_NOT_ALLOWED;
		if (error == 0) {
			club.noAuditInfo = request.Club.noauditprotoinfo == null ? null : request.Club.noauditprotoinfo.toByteArray();
			club.version++;
		}
		send(session, SUB_UPDATE, new ResponseClubInfo(error, error == 0 ? Collections.singletonList(club.toInfo()) : null, false, null));
	}

	/** A report (of a club, a user or a post): kept, and acknowledged. */
	synchronized void report(ChatServer.Session session, byte[] body) throws IOException {
		ReportInfo report = WIRE.parseFrom(body, ReportInfo.class);
		reports.add(report);
		session.send(ChatServer.CMD_ACK, new RequestAckInfo(report.RequestId, 0, null));
	}

	private void members(ChatServer.Session session, RequestMemberList request) {
		ClubState club = request.ClubId == null ? null : clubs.get(request.ClubId);
		if (club == null) {
			send(session, SUB_MEMBERS, new ResponseMemberList(request.ClubId, null, null, request.RequestId, ERROR_NO_CLUB));
			return;
		}
		send(session, SUB_MEMBERS, new ResponseMemberList(club.id, new ArrayList<Integer>(club.members),
				club.memberVersion, request.RequestId, 0));
	}

	private void nearby(ChatServer.Session session, FindClubPartition request) {
		final double lat = request.Location == null || request.Location.latitude == null ? 0 : request.Location.latitude;
		final double lon = request.Location == null || request.Location.longitude == null ? 0 : request.Location.longitude;
		List<ClubState> near = new ArrayList<ClubState>();
		for (ClubState club : clubs.values()) {
			if (distanceKm(lat, lon, club.latitude, club.longitude) <= NEARBY_KM) {
				near.add(club);
			}
		}
		Collections.sort(near, new Comparator<ClubState>() {
			@Override
			public int compare(ClubState a, ClubState b) {
				return Double.compare(distanceKm(lat, lon, a.latitude, a.longitude), distanceKm(lat, lon, b.latitude, b.longitude));
			}
		});
		int begin = request.BeginNum == null || request.BeginNum < 1 ? 1 : request.BeginNum;
		int count = request.RequestNum == null ? near.size() : request.RequestNum;
		List<PoiClubsInfo> places = new ArrayList<PoiClubsInfo>();
		for (int i = begin - 1; i < near.size() && i < begin - 1 + count; i++) {
			ClubState club = near.get(i);
			places.add(new PoiClubsInfo(club.toPoi(),
					Collections.singletonList(new PoiClubInfo(club.toClub(), String.valueOf(club.members.size()), 1)), 1));
		}
		send(session, SUB_NEARBY, new ResponseClubInfoPartition(0, places, request.RequestId, near.size(), 0));
	}

	private void buzzList(ChatServer.Session session, int userId, RequestBuzzList request) {
		ClubState club = request.ClubId == null ? null : clubs.get(request.ClubId);
		List<Buzz> page = new ArrayList<Buzz>();
		if (club != null && club.members.contains(userId)) {
			List<BuzzState> posts = new ArrayList<BuzzState>(club.buzz.values());
			Collections.reverse(posts);
			for (BuzzState post : posts) {
				if (request.Count != null && page.size() >= request.Count) {
					break;
				}
				if (request.StartBuzzId == null || post.id < request.StartBuzzId) {
					page.add(post.toBuzz());
				}
			}
		}
		send(session, SUB_BUZZ_LIST, new ResponseBuzz(page, request.RequestId));
	}

	private void buzzPost(ChatServer.Session session, int userId, PostBuzz request) {
		Integer clubId = request.Buzz == null ? null : request.Buzz.clubid;
		ClubState club = clubId == null ? null : clubs.get(clubId);
		int error = club == null ? ERROR_NO_CLUB : club.members.contains(userId) ? 0 : ERROR_NOT_ALLOWED;
		BuzzState post = null;
		if (error == 0) {
			post = new BuzzState(nextBuzzId++, club.id, userId,
					request.Buzz.content == null ? new byte[0] : request.Buzz.content.toByteArray());
			club.buzz.put(post.id, post);
		}
		ChatServer.log("club " + clubId + ": buzz " + (post == null ? "refused, error " + error : post.id) + " by " + userId);
		send(session, SUB_BUZZ_POST, new CommonResponse(error, request.RequestId, clubId, null, post == null ? null : post.id));
		if (post != null) {
			buzzMessage(club, post, userId, BUZZ_NEW_POST, new BuzzInfo(0, okio.ByteString.of(post.content), null, null, null, 0));
		}
	}

	private void buzzDelete(ChatServer.Session session, int userId, DeleteBuzz request) {
		ClubState club = request.ClubId == null ? null : clubs.get(request.ClubId);
		BuzzState post = club == null || request.BuzzId == null ? null : club.buzz.get(request.BuzzId);
		int error = post == null ? ERROR_NO_CLUB : post.userId == userId || mayModerate(club, userId) ? 0 : ERROR_NOT_ALLOWED;
		send(session, SUB_BUZZ_DELETE, new CommonResponse(error, request.RequestId, request.ClubId, null, request.BuzzId));
		if (error != 0) {
			return;
		}
		club.buzz.remove(post.id);
		buzzMessage(club, post, userId, BUZZ_POST_DELETED, new BuzzInfo(0, okio.ByteString.EMPTY, null, null, null, post.commentVersion));
	}

	private void buzzComment(ChatServer.Session session, int userId, PostBuzzComment request) {
		BuzzComment sent = request.Comment;
		ClubState club = sent == null || sent.clubid == null ? null : clubs.get(sent.clubid);
		BuzzState post = club == null || sent.buzzid == null ? null : club.buzz.get(sent.buzzid);
		int error = post == null ? ERROR_NO_CLUB : club.members.contains(userId) ? 0 : ERROR_NOT_ALLOWED;
		Long commentId = null;
		if (error == 0) {
			int type = sent.commenttype == null ? 0 : sent.commenttype;
			if (type != 0) {
				// a rating takes the place of the sender's earlier one
				for (java.util.Iterator<BuzzComment> it = post.comments.values().iterator(); it.hasNext();) {
					BuzzComment earlier = it.next();
					if (earlier.userid == userId && earlier.commenttype != null && earlier.commenttype != 0) {
						it.remove();
					}
				}
			}
			commentId = nextCommentId++;
			BuzzComment comment = new BuzzComment(commentId, post.id, club.id, userId, sent.content, 0, now(), type, sent.mentioneduid);
			post.comments.put(commentId, comment);
			post.commentVersion++;
			buzzMessage(club, post, userId, type == 0 ? BUZZ_NEW_COMMENT : BUZZ_RATING,
					new BuzzInfo(1, sent.content == null ? okio.ByteString.EMPTY : sent.content, commentId, type, sent.mentioneduid, post.commentVersion));
		}
		send(session, SUB_BUZZ_COMMENT, new CommonResponse(error, request.RequestId, club == null ? null : club.id, null, commentId));
	}

	private void buzzCommentDelete(ChatServer.Session session, int userId, DeleteBuzz request) {
		ClubState club = request.ClubId == null ? null : clubs.get(request.ClubId);
		BuzzState post = null;
		BuzzComment comment = null;
		if (club != null && request.CommentId != null) {
			for (BuzzState each : club.buzz.values()) {
				if (each.comments.containsKey(request.CommentId)) {
					post = each;
					comment = each.comments.get(request.CommentId);
				}
			}
		}
		int error = comment == null ? ERROR_NO_CLUB : comment.userid == userId || mayModerate(club, userId) ? 0 : ERROR_NOT_ALLOWED;
		send(session, SUB_BUZZ_COMMENT_DELETE, new CommonResponse(error, request.RequestId, request.ClubId, null, request.CommentId));
		if (error != 0) {
			return;
		}
		post.comments.remove(comment.commentid);
		post.commentVersion++;
		buzzMessage(club, post, userId, BUZZ_COMMENT_DELETED,
				new BuzzInfo(1, okio.ByteString.EMPTY, comment.commentid, comment.commenttype, null, post.commentVersion));
	}

	private void buzzSticky(ChatServer.Session session, int userId, SetBuzzSticky request) {
		ClubState club = request.ClubId == null ? null : clubs.get(request.ClubId);
		BuzzState post = club == null || request.BuzzId == null ? null : club.buzz.get(request.BuzzId);
		int error = post == null ? ERROR_NO_CLUB : mayModerate(club, userId) ? 0 : ERROR_NOT_ALLOWED;
		if (error == 0) {
			post.sticky = request.Sticky != null && request.Sticky;
		}
		send(session, SUB_BUZZ_STICKY, new CommonResponse(error, request.RequestId, request.ClubId, null, request.BuzzId));
	}

	/** The owner or an admin: may accept members and moderate the club's buzz. */
	private static boolean mayModerate(ClubState club, int userId) {
		return club.ownerId == userId || club.admins.contains(userId);
	}

	/** Tells the club's members what opId did to the post. */
	private void buzzMessage(ClubState club, BuzzState post, int opId, long code, BuzzInfo info) {
		ClubBuzzSysMsg message = new ClubBuzzSysMsg(club.id, post.id, opId, now(), info, nextMsgId++, code);
		for (Integer member : club.members) {
			push(member, SUB_BUZZ_SYS_MSG, message);
		}
	}

	static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	private static void send(ChatServer.Session session, int sub, Message body) {
		session.send(CMD_CLUB, sub, body);
	}
}
