/*
 * The settings and my-profile part of the stand-in chat server (ChatServer routes these commands
 * here from a logged-in session): keeps each user's notification settings, signature and the
 * feedback users sent, and answers from that state.
 *
 *   7   change notification  ChangeNotification: the user's notification and do-not-disturb
 *                            settings are stored; 10 RequestAckInfo with the request id
 *   111 change user info     ChangeUserInfo: a new nickname, signature, cover or avatar is stored,
 *                            and a new unique id unless another user holds it; 117 MyInfoChanged
 *                            with the changed profile and the user's unique id to the user
 *   146 feedback             CreateFeedback: the feedback is kept; 10 RequestAckInfo with the
 *                            request id
 *   51  last seen        LastSeenSetting: whether the user hides the last-seen time is stored;
 *                            10 RequestAckInfo with the request id
 *   66  bound accounts       RequestBoundAccounts: 66 BoundedAccountsResponse with the request id
 *                            and the account the user signed up with, a phone ("mobile")
 *   8   notification info    RequestUserNotificationInfo: 6 UserNotificationInfo, the settings the
 *                            user sent last with 7 (notifications on while none were sent)
 *   11  plugin notification  ChangePluginNotification: a plugin's (Tag) pushes are turned on or off
 *                            for the user; 10 RequestAckInfo with the request id
 */
package stubserver;

import AccountBinding.BoundAccount;
import AccountBinding.BoundedAccountsResponse;
import AccountBinding.RequestBoundAccounts;
import Auth.Buddy.C2S.ChangeUserInfo;
import Auth.Buddy.S2C.MyInfoChanged;
import Auth.Buddy.S2C.MyInfoChanged$MyInfo;
import Auth.Buddy.S2C.UserInfo;
import Auth.C2S.ChangeNotification;
import Auth.C2S.ChangePluginNotification;
import Auth.C2S.RequestUserNotificationInfo;
import Auth.S2C.UserNotificationInfo;
import Auth.C2S.LastSeenSetting;
import Auth.S2C.RequestAckInfo;
import Synetia.CreateFeedback;
import Synetia.FeedbackInfo;

import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SettingsDesk {

	public static final int CMD_NOTIFICATION_INFO_RESULT = 6;
	public static final int CMD_CHANGE_NOTIFICATION = 7;
	public static final int CMD_NOTIFICATION_INFO = 8;
	public static final int CMD_PLUGIN_NOTIFICATION = 11;
	public static final int CMD_LAST_SEEN = 51;
	public static final int CMD_BOUND_ACCOUNTS = 66;
	public static final int CMD_CHANGE_USER_INFO = 111;
	public static final int CMD_MY_INFO_CHANGED = 117;
	public static final int CMD_FEEDBACK = 146;

	private static final Wire WIRE = new Wire();

	/** the server whose users these are; its lock guards them */
	private final ChatServer server;

	/** the notification settings each user sent last, by user id */
	private final Map<Integer, ChangeNotification> notifications = new HashMap<Integer, ChangeNotification>();
	/** for each user id, the plugin tags whose pushes the user turned on (true) or off (false) */
	private final Map<Integer, Map<String, Boolean>> pluginNotifications = new HashMap<Integer, Map<String, Boolean>>();
	/** each user's signature (UTF-8 bytes), by user id */
	private final Map<Integer, okio.ByteString> signatures = new HashMap<Integer, okio.ByteString>();
	/** the users who hide their last-seen time, by user id */
	private final Map<Integer, Boolean> lastSeenHidden = new HashMap<Integer, Boolean>();
	/** the feedback users sent, oldest first */
	private final List<FeedbackInfo> feedback = new ArrayList<FeedbackInfo>();

	SettingsDesk(ChatServer server) {
		this.server = server;
	}

	/** The notification settings the user sent last, or null. */
	public synchronized ChangeNotification notificationsOf(int userId) {
		return notifications.get(userId);
	}

	/** Whether the user turned the plugin's pushes on (true) or off (false), or null while never sent. */
	public synchronized Boolean pluginNotificationOf(int userId, String tag) {
		Map<String, Boolean> tags = pluginNotifications.get(userId);
		return tags == null ? null : tags.get(tag);
	}

	/** The user's signature, or null while none was set. */
	public synchronized String signatureOf(int userId) {
		okio.ByteString signature = signatures.get(userId);
		return signature == null ? null : signature.utf8();
	}

	/** Whether the user hides the last-seen time (false while never set). */
	public synchronized boolean lastSeenHidden(int userId) {
		return Boolean.TRUE.equals(lastSeenHidden.get(userId));
	}

	/** The feedback users sent, oldest first. */
	public synchronized List<FeedbackInfo> feedback() {
		return new ArrayList<FeedbackInfo>(feedback);
	}

	/** Handles one packet of a logged-in session (commands 7, 8, 11, 51, 66, 111, 146). */
	void handle(ChatServer.Session session, int command, byte[] body) throws IOException {
		switch (command) {
			case CMD_CHANGE_NOTIFICATION: {
				ChangeNotification change = WIRE.parseFrom(body, ChangeNotification.class);
				synchronized (this) {
					notifications.put(session.user.id, change);
				}
				session.send(ChatServer.CMD_ACK, new RequestAckInfo(change.RequestId, 0, null));
				return;
			}
			case CMD_NOTIFICATION_INFO: {
				WIRE.parseFrom(body, RequestUserNotificationInfo.class);
				ChangeNotification last;
				synchronized (this) {
					last = notifications.get(session.user.id);
				}
				session.send(CMD_NOTIFICATION_INFO_RESULT, last == null
						? new UserNotificationInfo(true, false, null, null, null, null, false)
						: new UserNotificationInfo(last.Enabled == null || last.Enabled, last.TimeSilence,
								last.StartTime, last.EndTime, last.Language, last.TimeZone, last.NoDetailMsg));
				return;
			}
			case CMD_PLUGIN_NOTIFICATION: {
				ChangePluginNotification change = WIRE.parseFrom(body, ChangePluginNotification.class);
				synchronized (this) {
					Map<String, Boolean> tags = pluginNotifications.get(session.user.id);
					if (tags == null) {
						tags = new HashMap<String, Boolean>();
						pluginNotifications.put(session.user.id, tags);
					}
					tags.put(change.Tag, change.Enabled);
				}
				session.send(ChatServer.CMD_ACK, new RequestAckInfo(change.RequestId, 0, null));
				return;
			}
			case CMD_LAST_SEEN: {
				LastSeenSetting setting = WIRE.parseFrom(body, LastSeenSetting.class);
				synchronized (this) {
					lastSeenHidden.put(session.user.id, Integer.valueOf(1).equals(setting.disable));
				}
				session.send(ChatServer.CMD_ACK, new RequestAckInfo(setting.RequestId, 0, null));
				return;
			}
			case CMD_FEEDBACK: {
				CreateFeedback create = WIRE.parseFrom(body, CreateFeedback.class);
				synchronized (this) {
					feedback.add(create.FeedbackInfo);
				}
				session.send(ChatServer.CMD_ACK, new RequestAckInfo(create.RequestId, 0, null));
				return;
			}
			case CMD_CHANGE_USER_INFO:
				changeUserInfo(session, WIRE.parseFrom(body, ChangeUserInfo.class));
				return;
			case CMD_BOUND_ACCOUNTS: {
				RequestBoundAccounts request = WIRE.parseFrom(body, RequestBoundAccounts.class);
				String account;
				synchronized (server) {
					account = session.user.account;
				}
				session.send(CMD_BOUND_ACCOUNTS, new BoundedAccountsResponse(
						Collections.singletonList(new BoundAccount("mobile", account, null)), request.request_id));
				return;
			}
			default:
				break;
		}
	}

	private void changeUserInfo(ChatServer.Session session, ChangeUserInfo change) {
		ChatServer.User user = session.user;
		okio.ByteString signature = null;
		UserInfo info = null;
		String uniqueId;
		synchronized (server) {
			if (change.NewSignature != null && change.NewSignature.Signature != null) {
				signature = change.NewSignature.Signature;
				synchronized (this) {
					signatures.put(user.id, signature);
				}
			}
			if (change.NewInfo != null) {
				if (change.NewInfo.Nickname != null) {
					user.nickname = change.NewInfo.Nickname;
				}
				if (change.NewInfo.Icon != null) {
					user.avatar = change.NewInfo.Icon;
				}
			}
			// an id another user holds is refused: the answer names the user's own
			if (change.NewUniqueId != null && server.userByUniqueId(change.NewUniqueId) == null) {
				user.uniqueId = change.NewUniqueId;
			}
			// the app reads the unique id only beside the profile
			if (change.NewInfo != null || change.NewUniqueId != null) {
				user.version++;
				info = new UserInfo(user.nickname, user.avatar, 0, user.version, user.gender, user.birthday, 0,
						change.NewInfo == null || change.NewInfo.Cover == null ? 0L : change.NewInfo.Cover, null, 0, null);
			}
			uniqueId = user.uniqueId();
		}
		MyInfoChanged$MyInfo changed = new MyInfoChanged$MyInfo(info, null, signature, uniqueId, null);
		session.send(CMD_MY_INFO_CHANGED, new MyInfoChanged(user.id, changed, change.RequestId));
	}
}
