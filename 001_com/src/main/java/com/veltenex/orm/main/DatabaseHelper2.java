package com.veltenex.orm.main;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ObjectCache;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.bean.BBSyncStateInfo;
import com.veltenex.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's database: opened per user id after login, it holds the ORMLite open
 * helper and the numbered sync counters (versions, counts and states by key).
 */
public final class DatabaseHelper2 {

    /** Returned for a counter that was never stored. */
    public static final int NO_VERSION = -1;
    public static final int VERSION_NOT_FOUND = NO_VERSION;
    public static final int INITIAL_VERSION = NO_VERSION;
    public static final int DEFAULT_VERSION = NO_VERSION;
    public static final int NOT_FOUND = NO_VERSION;

    private static final DatabaseHelper2 INSTANCE = new DatabaseHelper2();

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
    private final LocalContactDao localContactDao = new LocalContactDao(this);
    public final AccountDao accountDao = new AccountDao(this);
    public final UserExtendedInfoDao userExtendedInfoDao = new UserExtendedInfoDao(this);
    public final UserExtendedInfoDao extendedInfoStore = userExtendedInfoDao;
    public final UserGeoInfoDao userGeoInfoDao = new UserGeoInfoDao(this);
    public final UserGeoInfoDao geoInfoStore = userGeoInfoDao;

    private DatabaseHelper2() {
    }

    public static DatabaseHelper2 getInstance() {
        return INSTANCE;
    }

    /** Cached profiles of other users. */
    public static UserInfoDatabase getUserInfoDatabase() {
        return INSTANCE.userInfoDatabase;
    }

    public static UserInfoDatabase getUserInfoDao() {
        return INSTANCE.userInfoDatabase;
    }

    /** Discussion (group chat) messages. */
    /** The 1-to-1 chat message table. */
    public static BuddyChatDao getBuddyChatDao() {
        return INSTANCE.buddyChatDao;
    }

    public static BuddyChatDao getChatDao() {
        return INSTANCE.buddyChatDao;
    }

    public static BuddyChatDao getChatTable() {
        return INSTANCE.buddyChatDao;
    }

    public static DiscussionChatDao getDiscussionChatDao() {
        return INSTANCE.discussionChatDao;
    }

    public BBDiscussionChat getChatByMsgId(long msgId) {
        return discussionChatDao.getByMsgId(msgId);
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

    /**
     * The 1-to-1 chat message table (BBBuddyChat), one row per message id. Queries that fail are
     * logged; list queries then give an empty list, loadGameMessages gives null.
     */
    public static final class BuddyChatDao {

        private static final String GAME_MESSAGE_META_TAG = "ex.gamemsg.r";

        final DatabaseHelper2 dbHelper;

        BuddyChatDao(final DatabaseHelper2 dbHelper) {
            this.dbHelper = dbHelper;
        }

        public Dao<BBBuddyChat, Long> getDao() {
            try {
                return dbHelper.ormHelper.getDao(BBBuddyChat.class);
            } catch (java.sql.SQLException e) {
                throw new RuntimeException(e);
            }
        }

        /** The stored message of this message id, or null. */
        public BBBuddyChat findById(final long msgId) {
            try {
                return getDao().queryBuilder().where()
                        .eq(BBBuddyChat.FIELD_NAME_MSG_ID, new SelectArg(msgId)).queryForFirst();
            } catch (Exception e) {
                Logger.logException(e);
                return null;
            }
        }

        public boolean hasChat(final long msgId) {
            return findById(msgId) != null;
        }

        /** Stores the message, replacing the stored row of the same message id; returns it. */
        public BBBuddyChat save(final BBBuddyChat chat) {
            try {
                Dao<BBBuddyChat, Long> dao = getDao();
                BBBuddyChat stored = findById(chat.getMsgid());
                if (stored != null && !dao.extractId(stored).equals(dao.extractId(chat))) {
                    dao.delete(stored);
                }
                dao.createOrUpdate(chat);
            } catch (Exception e) {
                Logger.logException(e);
            }
            return chat;
        }

        public void saveChat(final BBBuddyChat chat) {
            save(chat);
        }

        /** Writes the message over its stored row; a message that is not stored is left out. */
        public void update(final BBBuddyChat chat) {
            if (hasChat(chat.getMsgid())) {
                save(chat);
            }
        }

        public void updateChat(final BBBuddyChat chat) {
            update(chat);
        }

        /**
         * The buddy has read up to createTime: messages with that buddy still at state 1 (sent)
         * and created before it become state 2 (read).
         */
        public void updateLastChatTime(final int userId, final long createTime) {
            try {
                UpdateBuilder<BBBuddyChat, Long> builder = getDao().updateBuilder();
                builder.updateColumnValue("state", new SelectArg(2));
                builder.where().eq(BBBuddyChat.FIELD_NAME_USER_ID, new SelectArg(userId))
                        .and().eq("state", new SelectArg(1))
                        .and().lt("createtime", new SelectArg(createTime));
                builder.update();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        /**
         * Up to count messages with the buddy, newest first, older than endTime (seconds; 0: from
         * the newest).
         */
        public List<BBBuddyChat> queryRecentChats(final int userId, final long endTime, final Long count) {
            try {
                QueryBuilder<BBBuddyChat, Long> query = getDao().queryBuilder();
                query.orderBy(BBBuddyChat.FIELD_NAME_TIMESTAMP, false).limit(count);
                Where<BBBuddyChat, Long> where = query.where().eq(BBBuddyChat.FIELD_NAME_USER_ID, new SelectArg(userId));
                if (endTime > 0) {
                    where.and().lt(BBBuddyChat.FIELD_NAME_TIMESTAMP, new SelectArg(endTime));
                }
                return query.query();
            } catch (Exception e) {
                Logger.logException(e);
                return new ArrayList<BBBuddyChat>();
            }
        }

        /** All messages with the buddy, oldest first. */
        public List<BBBuddyChat> getChatsWithUser(final int userId) {
            try {
                return getDao().queryBuilder().orderBy(BBBuddyChat.FIELD_NAME_TIMESTAMP, true)
                        .where().eq(BBBuddyChat.FIELD_NAME_USER_ID, new SelectArg(userId)).query();
            } catch (Exception e) {
                Logger.logException(e);
                return new ArrayList<BBBuddyChat>();
            }
        }

        /** Deletes every message with the buddy. */
        public void deleteChatsWithUser(final int userId) {
            try {
                com.j256.ormlite.stmt.DeleteBuilder<BBBuddyChat, Long> builder = getDao().deleteBuilder();
                builder.where().eq(BBBuddyChat.FIELD_NAME_USER_ID, new SelectArg(userId));
                builder.delete();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        public List<BBBuddyChat> loadAll() {
            try {
                return getDao().queryForAll();
            } catch (Exception e) {
                Logger.logException(e);
                return new ArrayList<BBBuddyChat>();
            }
        }

        public List<BBBuddyChat> findAll() {
            return loadAll();
        }

        /** count messages from offset, newest first. */
        public List<BBBuddyChat> findRange(final long offset, final long count) {
            try {
                return getDao().queryBuilder().orderBy(BBBuddyChat.FIELD_NAME_TIMESTAMP, false)
                        .offset(offset).limit(count).query();
            } catch (Exception e) {
                Logger.logException(e);
                return new ArrayList<BBBuddyChat>();
            }
        }

        /**
         * Up to limit game message-center messages created before lastCreateTime (0: from the
         * newest), newest first; null when the query fails.
         */
        public List<BBBuddyChat> loadGameMessages(final long lastCreateTime, final Long limit) {
            try {
                QueryBuilder<BBBuddyChat, Long> query = getDao().queryBuilder();
                query.orderBy("createtime", false).limit(limit);
                Where<BBBuddyChat, Long> where = query.where().eq("metatag", new SelectArg(GAME_MESSAGE_META_TAG));
                if (lastCreateTime > 0) {
                    where.and().lt("createtime", new SelectArg(lastCreateTime));
                }
                return query.query();
            } catch (Exception e) {
                Logger.logException(e);
                return null;
            }
        }

        /** Drops the message from the table's object cache, if one is kept. */
        public void releaseChat(final BBBuddyChat chat) {
            Dao<BBBuddyChat, Long> dao = getDao();
            ObjectCache cache = dao.getObjectCache();
            if (cache != null) {
                try {
                    cache.remove(BBBuddyChat.class, dao.extractId(chat));
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        }
    }
}
