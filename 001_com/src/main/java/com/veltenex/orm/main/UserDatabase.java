package com.veltenex.orm.main;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ObjectCache;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBWhisperInfo;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.bean.BBSyncStateInfo;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's database: opened per user id after login, it holds the ORMLite open
 * helper and the numbered sync counters (versions, counts and states by key).
 */
public final class UserDatabase {

    /** Returned for a counter that was never stored. */
    public static final int NO_VERSION = -1;
    public static final int VERSION_NOT_FOUND = NO_VERSION;
    public static final int INITIAL_VERSION = NO_VERSION;
    public static final int DEFAULT_VERSION = NO_VERSION;
    public static final int NOT_FOUND = NO_VERSION;

    private static final UserDatabase INSTANCE = new UserDatabase();

    public UserOrmHelper ormHelper;
    private int userId;

    /** The tables of the open database, each through its manager. */
    public final RecentInfoManager recentInfoDao = new RecentInfoManager(this);
    public final FlakeInfoManager flakeDao = new FlakeInfoManager(this);
    public final LookAroundInfoManager lookAroundDao = new LookAroundInfoManager(this);
    public final NonBuddyChatMsgManager nonBuddyChatMsgDao = new NonBuddyChatMsgManager(this);
    public final NonBuddyChatMsgManager nonBuddyChatDao = nonBuddyChatMsgDao;
    public final NonBuddyChatMsgManager nonBuddyDao = nonBuddyChatMsgDao;
    public final PendingTaskManager pendingTaskDao = new PendingTaskManager(this);
    public final UserFlipInfoManager flipDao = new UserFlipInfoManager(this);
    public final ExtraBuddyInfoManager buddyStore = new ExtraBuddyInfoManager(this);
    private final UserInfoDatabase userInfoDatabase = new UserInfoDatabase(this);
    private final BuddyDao buddyDao = new BuddyDao(this);
    public final StickerPackageDao stickerPackageDao = new StickerPackageDao(this);
    public final StickerDao stickerDao = new StickerDao(this);
    public final RecentStickerDao recentStickerDao = new RecentStickerDao(this);
    private final DiscussionChatDao discussionChatDao = new DiscussionChatDao(this);
    private final BuddyChatDao buddyChatDao = new BuddyChatDao(this);
    private final VoteInfoDao voteInfoDao = new VoteInfoDao(this);
    private final VoteOptionInfoDao voteOptionInfoDao = new VoteOptionInfoDao(this);
    private final LocalContactDao localContactDao = new LocalContactDao(this);
    public final AccountDao accountDao = new AccountDao(this);
    public final BannerAdDao bannerAds = new BannerAdDao(this);
    public final UserExtendedInfoDao userExtendedInfoDao = new UserExtendedInfoDao(this);
    public final UserExtendedInfoDao extendedInfoStore = userExtendedInfoDao;
    public final UserGeoInfoDao userGeoInfoDao = new UserGeoInfoDao(this);
    public final UserGeoInfoDao geoInfoStore = userGeoInfoDao;
    /** Where each buddy chat's history is read from next, by user id; -1 starts again from the newest. */
    public final java.util.Map<Integer, Long> buddyChatCursors = new java.util.concurrent.ConcurrentHashMap<Integer, Long>();

    private UserDatabase() {
    }

    public static UserDatabase getInstance() {
        return INSTANCE;
    }

    /** Cached profiles of other users. */
    public static UserInfoDatabase getUserInfoDatabase() {
        return INSTANCE.userInfoDatabase;
    }

    public static UserInfoDatabase getUserInfoDao() {
        return INSTANCE.userInfoDatabase;
    }

    /** Buddy (1-to-1) chat messages. */
    public static BuddyChatDao getBuddyChatDao() {
        return INSTANCE.buddyChatDao;
    }

    public static BuddyChatDao getChatDao() {
        return INSTANCE.buddyChatDao;
    }

    public static BuddyChatDao getChatTable() {
        return INSTANCE.buddyChatDao;
    }

    /** Discussion (group chat) messages. */
    public static DiscussionChatDao getDiscussionChatDao() {
        return INSTANCE.discussionChatDao;
    }

    /** The votes held in discussions. */
    public static VoteInfoDao getVoteInfoDao() {
        return INSTANCE.voteInfoDao;
    }

    /** The options of those votes. */
    public static VoteOptionInfoDao getVoteOptionInfoDao() {
        return INSTANCE.voteOptionInfoDao;
    }

    public BBDiscussionChat getChatByMsgId(long msgId) {
        return discussionChatDao.getByMsgId(msgId);
    }

    /** The stored discussion messages with any of the given message ids. */
    public List<BBDiscussionChat> getChatsByMsgIds(List<Long> msgIds) {
        return discussionChatDao.getByMsgIds(msgIds);
    }

    /** Those of the given message ids that a stored discussion message already has. */
    public java.util.Set<Long> getExistingMsgIds(List<Long> msgIds) {
        java.util.Set<Long> existing = new java.util.HashSet<>();
        for (BBDiscussionChat chat : discussionChatDao.getByMsgIds(msgIds)) {
            existing.add(chat.getMsgid());
        }
        return existing;
    }

    public void saveChats(List<BBDiscussionChat> chats) {
        discussionChatDao.saveAll(chats);
    }

    /** Deletes the stored messages of discussions the user is no longer a member of. */
    public void deleteStale() {
        discussionChatDao.deleteOutside(DiscussionManager.getInstance().getDiscussionIds());
    }

    /** The last message of a discussion, or null. */
    public BBDiscussionChat getLatestChat(long discussionId) {
        return discussionChatDao.getLatest(discussionId);
    }

    /** Imported contacts (address book, Facebook friends, recommendations). */
    public static LocalContactDao getContactDao() {
        return INSTANCE.localContactDao;
    }

    public static LocalContactDao getLocalContactStore() {
        return INSTANCE.localContactDao;
    }

    /** Stored contacts of a type from imports before this version. */
    public List<BBLocalContactInfo> getContacts(long version, int type) {
        return localContactDao.findOlderThan(version, type);
    }

    /** The stored contact name for an account of a type, "" when there is none. */
    public String getContactName(String account, int type) {
        return localContactDao.queryDisplayName(account, type);
    }

    public void saveContacts(List<BBLocalContactInfo> contacts) {
        localContactDao.saveAll(contacts);
    }

    /** Marks contacts as removed (true) or added (false), to be reported to the server. */
    public void updateContacts(List<BBLocalContactInfo> contacts, boolean removed) {
        localContactDao.markRemoved(contacts, removed);
    }

    /** The buddy list (buddies and services). */
    public static BuddyDao getBuddyDao() {
        return INSTANCE.buddyDao;
    }

    /** Opens the database of this user, closing another user's first. */
    public synchronized void openForUser(int userId) {
        if (ormHelper != null && this.userId == userId) {
            return;
        }
        reset();
        this.userId = userId;
        ormHelper = new UserOrmHelper(AppContext.getContext(), userId);
        ormHelper.getWritableDatabase();
    }

    public void openUserDatabase(int userId) {
        openForUser(userId);
    }

    public void initForUser(int userId) {
        openForUser(userId);
    }

    public void prepareUser(int userId) {
        openForUser(userId);
    }

    public void init(Integer userId) {
        openForUser(userId.intValue());
    }

    /** Closes the open database (logout). */
    public synchronized void reset() {
        if (ormHelper != null) {
            ormHelper.close();
            ormHelper = null;
        }
        userId = 0;
    }

    /** Drops the look-around positions reported before this time (unix seconds). */
    public void deleteLookAroundBefore(long timestamp) {
        userGeoInfoDao.deleteBefore(timestamp);
    }

    /** True when a discussion (group chat) is among the recent chats. */
    public boolean hasGroups() {
        return recentInfoDao.hasDiscussionRecent();
    }

    private int readCounter(int key) {
        try {
            Dao<BBSyncStateInfo, Integer> dao = ormHelper.getDao(BBSyncStateInfo.class);
            BBSyncStateInfo info = dao.queryForId(key);
            return info == null ? NO_VERSION : info.getValue();
        } catch (Exception e) {
            Logger.logException(e);
            return NO_VERSION;
        }
    }

    private void writeCounter(int key, int value) {
        try {
            Dao<BBSyncStateInfo, Integer> dao = ormHelper.getDao(BBSyncStateInfo.class);
            dao.createOrUpdate(new BBSyncStateInfo(key, value));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The stored whisper state of a message (kind 0: club chat), or a new unsaved one.
     */
    public BBWhisperInfo getWhisperInfo(long msgId, int kind) {
        try {
            BBWhisperInfo info = ormHelper.getWhisperInfoDao().queryForId(BBWhisperInfo.generateId(msgId, kind));
            return info != null ? info : new BBWhisperInfo(msgId, kind);
        } catch (Exception e) {
            Logger.logException(e);
            return new BBWhisperInfo(msgId, kind);
        }
    }

    public int getVersion(int key) { return readCounter(key); }
    public void setVersion(int key, int version) { writeCounter(key, version); }
    public int getCacheVersion(int key) { return readCounter(key); }
    public void setCacheVersion(int key, int version) { writeCounter(key, version); }
    public int getSyncVersion(int key) { return readCounter(key); }
    public void setSyncVersion(int key, int version) { writeCounter(key, version); }
    public void updateSyncState(int key, int version) { writeCounter(key, version); }
    public void updateState(int key, int state) { writeCounter(key, state); }
    public int getCount(int key) { return readCounter(key); }
    /** The stored counter of a package list (4: stickers), NOT_FOUND before the first load. */
    public int queryPackage(int key) { return readCounter(key); }
    public void updateCount(int key, int count) { writeCounter(key, count); }
}
