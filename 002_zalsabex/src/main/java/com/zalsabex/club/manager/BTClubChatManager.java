package com.zalsabex.club.manager;

import Discussion.Vote.VoteChanged;

import LocalApp.AuthCache.LocalGameFormattedRawInfo;
import LocalApp.AuthCache.LocalGameImageRawInfo;
import LocalApp.AuthCache.LocalMessageOptionsInfo;

import android.text.TextUtils;

import bee.club.cmd.ClubBuzzSysMsg;
import bee.club.cmd.ClubChat;
import bee.club.cmd.ClubSysMsg;
import bee.club.cmd.NotificationMessage;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTCContentParser;
import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.data.BTClubChatSession;
import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTClubList;
import com.zalsabex.club.data.buzz.BTClubBuzzPostCommonInfo;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzMyMessage;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.zalsabex.club.util.DataMapper;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.veltenex.image.ParsedImage;
import com.veltenex.chat.ChatItem;
import com.veltenex.util.Log2;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.ImageContentParser;
import com.veltenex.manager.ImageCacheManager;
import com.veltenex.manager.ListenerRegistry;
import com.veltenex.manager.ClubChatListener;
import com.veltenex.manager.UserAccount;
import com.veltenex.manager.ChatCacheManager;
import com.veltenex.manager.FileCleaner;
import com.veltenex.manager.UnreadCounter;
import com.veltenex.manager.ClubMemberManager;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.manager.storage.ImageFileStore;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton that keeps one in-memory BTClubChatSession per club id and builds DBClubChatInfo rows
 * from server messages. It registers itself as a ClubChatListener when constructed.
 */
public class BTClubChatManager implements ClubChatListener {

	public static final int EXTRA_MESSAGE_NUMBER = 4; //load more adds an extra # of messages to show on top 
	/**
	 * Created eagerly, so the first use of this class also reaches DatabaseManager, GameContext
	 * and ListenerRegistry.
	 */
	private static BTClubChatManager ourInstance = new BTClubChatManager();
	private ClubChatInfoDao mChatDao;
	private Logger mLogger;

	private Map<Integer, BTClubChatSession> mClubChatMap;

	/**
	 * Measured in seconds, because it is compared against getNowSeconds() and item timestamps.
	 */
	private static final long RETRY_FAILED_MESSAGES_TIMEOUT = 600; // 10 minutes

	public static BTClubChatManager getInstance() {
		return ourInstance;
	}

	private BTClubChatManager() {
		mChatDao = DatabaseManager.getInstance().getClubChatInfoDao();
		mLogger = GameContext.getInstance().getLogger();
		mClubChatMap = new HashMap<Integer, BTClubChatSession>(10);
		ListenerRegistry.getInstance().register(this);
	}

	public void logout() {
	}

	/**
	 * Callers never get null here. A session stays in the map until clearAllHistory empties it.
	 */
	private BTClubChatSession __getOrCreate(int group_id) {
		BTClubChatSession session = mClubChatMap.get(group_id);
		if (session == null) {
			session = new BTClubChatSession(group_id);
			mClubChatMap.put(group_id, session);
		}
		return session;
	}

	/**
	 * Builds and saves a received chat row with state 6. The metatag gets a ".r" suffix, so "img"
	 * becomes "img.r" and a missing tag becomes "text.r". The generate* methods below only build
	 * rows and do not save them.
	 */
	public DBClubChatInfo generateChat(ClubChat message) {
		DBClubChatInfo c = new DBClubChatInfo();
		c.setMsgid(message.MsgId);
		c.setFromId(message.FromUserId);
		c.setContent(message.Msg.toByteArray());
		c.setType((message.Type == null ? 0 : message.Type.intValue()));
		c.setClubid(message.ClubId);
		c.setMetatag(message.MetaTag == null ? "text.r" : message.MetaTag + ".r");
		c.setState(6);
		c.setCreateTime(TimeUtil.getNowMillis());
		// createTime is in milliseconds while timestamp is in seconds. A missing server timestamp
		// falls back to the current second.
		c.setTimestamp(message.Timestamp == null ? TimeUtil.getNowSeconds() : message
				.Timestamp.intValue());
		c.setSubMetaTag((!TextUtils.isEmpty(message.SubMetaTag)) ? message.SubMetaTag : "");

		// A parsed AnimationId replaces the SubMetaTag set just above. Fields absent from the
		// options keep their defaults.
		if (message.Options != null) {
			try {
				LocalMessageOptionsInfo info = ProtoCodec.parser.parseFrom(message.Options.toByteArray(),
						LocalMessageOptionsInfo.class);

				if (info.WhisperDuration != null) {
					c.setWhisperTimer(info.WhisperDuration);
				}

				if (info.AnimationId != null) {
					c.setSubMetaTag(String.valueOf(info.AnimationId));
				}

				if (info.AppKey != null) {
					c.setAppKey(info.AppKey);
				}

			} catch (IOException e) {
				// unreadable options are ignored
			}
		}

		ChatItem largeChatItem = new BTClubChatItem(c);
		// Whisper images are not cached here. deleteChat removes their files instead.
		if (c.isImageChat() && !c.isWhisperType()) {

			ParsedImage p = BTCContentParser.getInstance().parseImage(c.getContent(), c.getSubMetaTag());
			ImageCacheManager.getInstance().cacheImage(largeChatItem.getKey(), p.getUrl(), p.getThumbnailUrl(),
					largeChatItem.getCreateTime(), largeChatItem.getSubMetaTag());
		}
		DatabaseManager.getInstance().getClubChatInfoDao().save(c);

		return c;
	}

	/**
	 * fromId 0 marks the row as a system update rather than a member's chat.
	 */
	public DBClubChatInfo generateUpdate(ClubSysMsg sysMsg, String message, String sendContent) {
		DBClubChatInfo c = new DBClubChatInfo();
		c.setClubid(sysMsg.ClubId);
		c.setCreateTime(TimeUtil.getNowMillis());
		c.setMsgid(sysMsg.MsgId);
		c.setFromId(0);
		c.setMetatag("club_update");
		c.setContent(message.getBytes());
		c.setSendContent(sendContent.getBytes());
		c.setType(0);
		c.setState(6);
		c.setTimestamp(sysMsg.Timestamp);
		c.setSubMetaTag("");

		return c;
	}

	/**
	 * Fills a stored (or new) row with the club update that sysMsg announces, as generateUpdate
	 * does for a new row.
	 */
	public void updateClubUpdate(DBClubChatInfo c, ClubSysMsg sysMsg) {
		BTClubEvent event = BTClubEvent.newEvent(new DBSystemEvent(sysMsg));

		c.setClubid(sysMsg.ClubId);
		c.setCreateTime(TimeUtil.getNowMillis());
		c.setMsgid(sysMsg.MsgId);
		c.setFromId(0);
		c.setMetatag("club_update");
		c.setContent(event.getEventDetail().getBytes());
		c.setSendContent(event.getBriefMessage().getBytes());
		c.setType(0);
		c.setState(6);
		c.setTimestamp(sysMsg.Timestamp);
		c.setSubMetaTag("");
	}

	public DBClubChatInfo generateUpdate(ClubSysMsg sysMsg) {

		BTClubEvent event = BTClubEvent.newEvent(new DBSystemEvent(sysMsg));

		DBClubChatInfo c = new DBClubChatInfo();
		c.setClubid(sysMsg.ClubId);
		c.setCreateTime(TimeUtil.getNowMillis());
		c.setMsgid(sysMsg.MsgId);
		c.setFromId(0);
		c.setMetatag("club_update");
		c.setContent(event.getEventDetail().getBytes());
		c.setSendContent(event.getBriefMessage().getBytes());
		c.setType(0);
		c.setState(6);
		c.setTimestamp(sysMsg.Timestamp);
		c.setSubMetaTag("");

		return c;
	}

	/**
	 * Content is the first target user id, a ";" and the label, for example "12345;<owner label>".
	 * UserIds must not be empty. When the current user is the operator, the row gets state 1 and
	 * no ".r" suffix; otherwise it gets state 6 and ".r".
	 */
	public DBClubChatInfo generateSetOwnerMessage(ClubSysMsg sysMsg, NotificationMessage notification) {
		DBClubChatInfo c = new DBClubChatInfo();
		c.setClubid(sysMsg.ClubId);
		c.setCreateTime(TimeUtil.getNowMillis());
		c.setMsgid(sysMsg.MsgId);
		c.setFromId(sysMsg.OpId);
		if (sysMsg.OpId == UserAccount.getInstance().getUserId()) {
			c.setMetatag("club.invite");
			c.setState(1);
		} else {
			c.setMetatag("club.invite.r");
			c.setState(6);
		}
		c.setContent((sysMsg.UserIds.get(0) + ";" + getWrappedItemContent(sysMsg, notification)).getBytes());
		c.setSendContent(getWrappedItemPreview(sysMsg, notification).getBytes());
		c.setType(0);
		c.setTimestamp(sysMsg.Timestamp);
		c.setSubMetaTag("set.owner");

		return c;
	}

	/**
	 * Unlike the owner and admin messages, fromId here is the joining user, not the operator.
	 */
	public DBClubChatInfo generateJoinClubMessage(ClubSysMsg sysMsg, NotificationMessage notification) {
		DBClubChatInfo c = new DBClubChatInfo();
		c.setClubid(sysMsg.ClubId);
		c.setCreateTime(TimeUtil.getNowMillis());
		c.setMsgid(sysMsg.MsgId);
		c.setFromId(sysMsg.UserIds.get(0));
		if (sysMsg.OpId == UserAccount.getInstance().getUserId()) {
			c.setMetatag("club.invite");
			c.setState(1);
		} else {
			c.setMetatag("club.invite.r");
			c.setState(6);
		}
		c.setContent(getWrappedItemContent(sysMsg, notification).getBytes());
		c.setSendContent(getWrappedItemPreview(sysMsg, notification).getBytes());
		c.setType(0);
		c.setTimestamp(sysMsg.Timestamp);
		c.setSubMetaTag("join.club");

		return c;
	}

	public DBClubChatInfo generateSetAdminMessage(ClubSysMsg sysMsg, NotificationMessage notification) {
		DBClubChatInfo c = new DBClubChatInfo();
		c.setClubid(sysMsg.ClubId);
		c.setCreateTime(TimeUtil.getNowMillis());
		c.setMsgid(sysMsg.MsgId);
		c.setFromId(sysMsg.OpId);
		if (sysMsg.OpId == UserAccount.getInstance().getUserId()) {
			c.setMetatag("club.invite");
			c.setState(1);
		} else {
			c.setMetatag("club.invite.r");
			c.setState(6);
		}
		c.setContent((sysMsg.UserIds.get(0) + ";" + getWrappedItemContent(sysMsg, notification)).getBytes());
		c.setSendContent(getWrappedItemPreview(sysMsg, notification).getBytes());
		c.setType(0);
		c.setTimestamp(sysMsg.Timestamp);
		c.setSubMetaTag("set.admin");

		return c;
	}

	/**
	 * Content is the whole serialized sysMsg. The preview is the memo parsed from the mapped buzz
	 * content.
	 */
	public DBClubChatInfo generateNewBuzzMessage(ClubBuzzSysMsg sysMsg, NotificationMessage notification) {
		DBClubBuzzMyMessage myMsg = new DBClubBuzzMyMessage();
		DataMapper.map(sysMsg, myMsg);
		DBClubChatInfo c = new DBClubChatInfo();
		c.setClubid(sysMsg.ClubId);
		c.setCreateTime(TimeUtil.getNowMillis());
		c.setMsgid(sysMsg.MsgId);
		c.setFromId(sysMsg.OpId);
		if (sysMsg.OpId == UserAccount.getInstance().getUserId()) {
			c.setMetatag("club.buzz");
			c.setState(1);
		} else {
			c.setMetatag("club.buzz.r");
			c.setState(6);
		}
		c.setContent(sysMsg.toByteArray());
		c.setSendContent(BTClubBuzzPostCommonInfo.parseBuzzContent(myMsg.getContent()).memo.getBytes());
		c.setType(0);
		c.setTimestamp(sysMsg.Timestamp);
		c.setSubMetaTag("new.post");

		return c;
	}

	public DBClubChatInfo generateNewBuzzCommentMessage(ClubBuzzSysMsg sysMsg, NotificationMessage notification) {

		DBClubBuzzMyMessage myMsg = new DBClubBuzzMyMessage();
		DataMapper.map(sysMsg, myMsg);
		DBClubChatInfo c = new DBClubChatInfo();
		c.setClubid(sysMsg.ClubId);
		c.setCreateTime(TimeUtil.getNowMillis());
		c.setMsgid(sysMsg.MsgId);
		c.setFromId(sysMsg.OpId);
		if (sysMsg.OpId == UserAccount.getInstance().getUserId()) {
			c.setMetatag("club.buzz");
			c.setState(1);
		} else {
			c.setMetatag("club.buzz.r");
			c.setState(6);
		}
		c.setContent(sysMsg.toByteArray());
		c.setSendContent(myMsg.getContent());
		c.setType(0);
		c.setTimestamp(sysMsg.Timestamp);
		c.setSubMetaTag("new.comment");

		return c;
	}

	/**
	 * MsgCode 1 maps to join, 3 to admin appoint and 7 to owner change. Any other code yields an
	 * empty string. MsgCode must not be null, since intValue() is called on it.
	 */
	private String getWrappedItemContent(ClubSysMsg sysMsg, NotificationMessage notification) {
		String ret = "";

		switch (sysMsg.MsgCode.intValue()) {
		case 1:
			ret = ResourceHelper.getString(R.string.label_club_post_join);
			break;
		case 3:
			ret = ResourceHelper.getString(R.string.label_club_post_admin_appoint);
			break;
		case 7:
			ret = ResourceHelper.getString(R.string.label_club_post_owner_change);
			break;
		}

		return ret;
	}

	/**
	 * Previews read "<actor>: <text>". The actor is the "me" label or a display name from
	 * ClubMemberManager. Other MsgCodes give an empty preview.
	 */
	private String getWrappedItemPreview(ClubSysMsg sysMsg, NotificationMessage notification) {
		String ret = "";

		boolean me = sysMsg.UserIds.get(0).equals(UserAccount.getInstance().getUserId());
		boolean op = sysMsg.OpId.equals(UserAccount.getInstance().getUserId());

		switch (sysMsg.MsgCode.intValue()) {
		case 1:
			if (me) {
				ret = ResourceHelper.getString(R.string.label_me) + ": "
						+ ResourceHelper.getString(R.string.label_club_post_join);
			} else {
				ret = notification.subject + ": " + ResourceHelper.getString(R.string.label_club_post_join);
			}
			break;
		case 3:
			if (sysMsg.OpId.equals(UserAccount.getInstance().getUserId())) {
				ret = ResourceHelper.getString(R.string.label_me) + ": "
						+ ClubMemberManager.getInstance().getMember(sysMsg.UserIds.get(0)).getDisplayName() + " "
						+ ResourceHelper.getString(R.string.label_club_post_admin_appoint);
			} else {
				ret = ClubMemberManager.getInstance().getMember(sysMsg.OpId).getDisplayName() + ": "
						+ ClubMemberManager.getInstance().getMember(sysMsg.UserIds.get(0)).getDisplayName() + " "
						+ ResourceHelper.getString(R.string.label_club_post_admin_appoint);
			}

			break;
		case 7:
			if (op) {
				ret = ResourceHelper.getString(R.string.label_me) + ": "
						+ ResourceHelper.getString(R.string.text_club_owner_change_you);
			} else {
				ret = ClubMemberManager.getInstance().getMember(sysMsg.OpId).getDisplayName() + ": "
						+ ClubMemberManager.getInstance().getMember(sysMsg.UserIds.get(0)).getDisplayName() + " "
						+ ResourceHelper.getString(R.string.label_club_post_owner_change);
			}
			break;
		}

		return ret;
	}

	/**
	 * Always returns 0.
	 */
	public int addChat(DBClubChatInfo c) {
		__getOrCreate(c.getClubid()).addChat(c);
		return 0;
	}

	public List<DBClubChatInfo> getAll(int group_id) {
		return __getOrCreate(group_id).getAll();
	}

	public boolean checkForAllUnread(int group_id, long timestamp) {
		return __getOrCreate(group_id).isAllUnread(timestamp);
	}

	public void incUnreadCount(int id) {
		UnreadCounter.getInstance().increment(UnreadCounter.keyPrefix + id);
	}

	public int getUnreadCount(int id) {
		return UnreadCounter.getInstance().getCount(UnreadCounter.keyPrefix + id);

	}

	public void resetUnreadCount(int id) {
		UnreadCounter.getInstance().reset(UnreadCounter.keyPrefix + id);
	}

	/**
	 * The first read of a session always loads. After that, only calls with isMessage true load
	 * more.
	 */
	public void loadMore(int chatId, long timestamp, boolean isMessage) {
		BTClubChatSession session = __getOrCreate(chatId);
		boolean shouldLoads = true;
		if (!session.isFistRead()) {
			if (!isMessage) {
				shouldLoads = false;
			}
		}
		if (shouldLoads)
			session.loadMore(timestamp + EXTRA_MESSAGE_NUMBER);
	}

	/**
	 * Does nothing for a club with no loaded session. The chat cache key has the form "c.<id>",
	 * e.g. "c.42".
	 */
	public void deleteAllChat(int group_id) {
		BTClubChatSession session = mClubChatMap.get(group_id);
		if (session != null) {
			session.clearFromDb();

			String key = "c." + group_id;
			ChatCacheManager.getInstance().remove(key);
		}
	}

	/**
	 * Clubs missing from BTClubList are left untouched. The cache entry is dropped only when no
	 * session is loaded and the club has no rows left.
	 */
	public void deleteChatFromDB(int clubId, long timestamp) {
		BTClubList list = new BTClubList();
		BTClubInfo group = list.getClub(clubId);
		if (group == null) {
			return;
		}
		mChatDao.remove(timestamp);
		if (mClubChatMap.containsKey(clubId)) {
			BTClubChatSession session = mClubChatMap.get(clubId);
			session.delete(timestamp);
		} else if (mChatDao.queryLastClubChat(clubId) == null) // no chat
		{
			String key = "c." + clubId;
			ChatCacheManager.getInstance().remove(key);
		}
	}

	/**
	 * The row is read before removal because its content is needed to locate whisper image files
	 * on disk.
	 */
	public void deleteChat(int clubId, long timestamp) {

		BTClubChatSession session = mClubChatMap.get(clubId);

		DBClubChatInfo c = mChatDao.get(timestamp);
		if (c != null && c.isWhisperType() && c.getMetatag().startsWith("img")) {
			ParsedImage p = ImageContentParser.parse(c.getContent());
			FileCleaner.getInstance().deleteFile(p.getThumbnailUrl());
			FileCleaner.getInstance().deleteFile(p.getUrl());
		}

		if (c != null) {
			mChatDao.remove(timestamp);
		}

		if (session != null) {
			session.delete(timestamp);
		}
	}

	public boolean isExist(int clubId, long timestamp) {
		return mChatDao.queryClubChatItem(clubId, timestamp) != null;
	}

	/**
	 * The unread count is reset even when no session exists. Stored rows are not touched.
	 */
	public void clear(int group_id) {
		resetUnreadCount(group_id);
		BTClubChatSession session = mClubChatMap.get(group_id);
		if (session != null) {
			session.clear();
		}
	}

	/**
	 * Sorted oldest first so retries go out in send order.
	 */
	private List<DBClubChatInfo> getFailedChatItems() {
		List<DBClubChatInfo> failedChatItems = mChatDao.queryRecentFailedClubChatItems();
		Collections.sort(failedChatItems, compareViaTimestamp);
		return failedChatItems;
	}

	private List<DBClubChatInfo> getSendingChatItems() {
		List<DBClubChatInfo> sendingChatItems = mChatDao.queryRecentSendingClubChatItems();
		Collections.sort(sendingChatItems, compareViaTimestamp);
		return sendingChatItems;
	}

	/**
	 * Items whose timestamp differs from now by more than 600 seconds, in either direction, are
	 * saved with state 3 and not resent. Items with unknown status are skipped.
	 */
	public void retrySendingMessage() {
		for (DBClubChatInfo item : getSendingChatItems()) {
			if (Math.abs(TimeUtil.getNowSeconds() - item.getTimestamp()) > RETRY_FAILED_MESSAGES_TIMEOUT) {
				item.setState(3);
				mChatDao.save(item);
				continue;
			} else if (item.isStatueUnknow()) {
				continue;

			} else {
				if (item.getMetatag() == null) {
					break;
				}

				if (item.isMetaTagImage()) {
					__sendImg(item);
				} else if (item.isMetaTagGameImage()) {
					__sendGameMsg(item);
				} else if (item.isMetaTagGameMessage()) {
					__sendGameImage(item);
				} else if (item != null) {
					BBClubChatProxyManager.getInstance().sendChat(item);
				} else {
					Log2.error("Invalid or null meta tag found");
				}

			}
		}
	}

	private void __sendGameMsg(DBClubChatInfo item) {
		LocalGameImageRawInfo info = BTCContentParser.getInstance().parseGameImageInfo(item.getContent());
		BBClubChatProxyManager.getInstance().sendGameMsgItem(item, info.ImageUrl);
	}

	/**
	 * The parsed file keys locate the local image and thumbnail that are read back before
	 * resending.
	 */
	private void __sendImg(DBClubChatInfo item) {

		ParsedImage p = BTCContentParser.getInstance().parseImage(item.getContent(), item.getSubMetaTag());
		try {
			byte[] image = ImageFileStore.getInstance().readFile(p.getFileKey());
			byte[] thumb = ImageFileStore.getInstance().readFile(p.getThumbnailKey());
			// resend only when both the image and its thumbnail can still be read
			if (image != null && thumb != null) {
				BBClubChatProxyManager.getInstance().sendChatImg(item, p.getUrl(), p.getThumbnailUrl(), true);
			} else {
				// A missing image or thumbnail marks the item state 3, so it is not retried again.
				item.setState(3);
				mChatDao.save(item);
			}

		} catch (IOException e) {
			// the item stays in its current state
		}
	}

	private void __sendGameImage(DBClubChatInfo item) {

		LocalGameFormattedRawInfo info = BTCContentParser.getInstance().parseGameMessageInfo(item.getContent());
		BBClubChatProxyManager.getInstance().sendGameMsgItem(item, info.Url);
	}

	/**
	 * Only clubs with a session in the map are cleared from cache and DB. The map is emptied
	 * afterwards.
	 */
	public void clearAllHistory() {
		for (BTClubChatSession session : mClubChatMap.values()) {
			session.clearFromCache();
			session.clearFromDb();
			resetUnreadCount(session.getClubId());
		}
		mClubChatMap.clear();
	}

	/**
	 * Orders items by ascending timestamp.
	 */
	Comparator<DBClubChatInfo> compareViaTimestamp = new Comparator<DBClubChatInfo>() {
		@Override
		public int compare(DBClubChatInfo first, DBClubChatInfo second) {
			return first.getTimestamp() - second.getTimestamp();
		}
	};

	public DBClubChatInfo generatePartialVoteChat(VoteChanged partialVote) {
		return null;
	}

	public DBClubChatInfo generateVoteUpdateMessage(VoteChanged voteStatus) {
		return null;
	}

	private int mDisplayOrder = -1;

	/**
	 * The next display order for a club chat row: one above the highest stored, counted on from
	 * there in memory.
	 */
	public synchronized int incAndGetDisplayOrder() {
		if (mDisplayOrder < 0) {
			mDisplayOrder = mChatDao.getMaxDisplayOrder();
		}
		return ++mDisplayOrder;
	}
}
