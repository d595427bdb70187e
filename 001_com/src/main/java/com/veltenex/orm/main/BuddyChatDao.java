package com.veltenex.orm.main;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ObjectCache;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The buddy (1-to-1) chat message table.
 */
public final class BuddyChatDao {

    /** The metatag of the game message centre's messages. */
    private static final String GAME_MESSAGE_METATAG = "ex.gamemsg.r";

    final UserDatabase dbHelper;

    public BuddyChatDao(final UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    public Dao<BBBuddyChat, Long> getDao() throws java.sql.SQLException {
        return dbHelper.ormHelper.getDao(BBBuddyChat.class);
    }

    /** Stores the message, or updates its stored row; returns it. */
    public final BBBuddyChat save(final BBBuddyChat chat) {
        try {
            getDao().createOrUpdate(chat);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return chat;
    }

    public final BBBuddyChat saveChat(final BBBuddyChat chat) {
        return save(chat);
    }

    public final void updateChat(final BBBuddyChat chat) {
        update(chat);
    }

    /** Whether a message with this message id is stored. */
    public final boolean hasChat(final long msgId) {
        return findById(msgId) != null;
    }

    /**
     * The buddy has read the chat up to a message created at createTime: the earlier messages
     * still at state 1 (server acked) go to state 2 (read).
     */
    public final void updateLastChatTime(final int userId, final long createTime) {
        try {
            UpdateBuilder<BBBuddyChat, Long> builder = getDao().updateBuilder();
            builder.updateColumnValue("state", 2);
            builder.where().eq(BBBuddyChat.FIELD_NAME_USER_ID, userId).and().eq("state", 1)
                    .and().lt("createtime", createTime);
            builder.update();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Up to count messages of the chat with this user, newest first, created before endTime (all
     * of them when it is 0); empty when the query fails.
     */
    public final List<BBBuddyChat> queryRecentChats(final int userId, final long endTime, final Long count) {
        try {
            QueryBuilder<BBBuddyChat, Long> builder = getDao().queryBuilder();
            builder.orderBy("createtime", false).limit(count);
            Where<BBBuddyChat, Long> where = builder.where().eq(BBBuddyChat.FIELD_NAME_USER_ID, userId);
            if (endTime > 0) {
                where.and().lt("createtime", endTime);
            }
            return builder.query();
        } catch (Exception e) {
            Logger.logException(e);
            return new ArrayList<>();
        }
    }

    public final void update(final BBBuddyChat chat) {
        try {
            getDao().update(chat);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /** The count newest messages of the chat with this user, oldest first; null when the query fails. */
    public final List<BBBuddyChat> getLatestChatsWithUser(final int userId, final long count) {
        try {
            List<BBBuddyChat> chats = getDao().queryBuilder().orderBy("createtime", false).limit(count)
                    .where().eq(BBBuddyChat.FIELD_NAME_USER_ID, userId).query();
            Collections.reverse(chats);
            return chats;
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    public final void deleteByMsgId(final long msgId) {
        try {
            DeleteBuilder<BBBuddyChat, Long> deleteBuilder = getDao().deleteBuilder();
            deleteBuilder.where().eq(BBBuddyChat.FIELD_NAME_MSG_ID, msgId);
            deleteBuilder.delete();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /** Deletes the whole chat with this user. */
    public final void deleteByUserId(final int userId) {
        try {
            DeleteBuilder<BBBuddyChat, Long> deleteBuilder = getDao().deleteBuilder();
            deleteBuilder.where().eq(BBBuddyChat.FIELD_NAME_USER_ID, userId);
            deleteBuilder.delete();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /** The message with this message id, or null. */
    public final BBBuddyChat findById(final long msgId) {
        try {
            return getDao().queryBuilder().where().eq(BBBuddyChat.FIELD_NAME_MSG_ID, msgId).queryForFirst();
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }


    /** The messages not yet acked by the server (state 0, or -1 before they were set up). */
    public final List<BBBuddyChat> findPending() {
        try {
            return getDao().queryBuilder().where().le("state", 0).query();
        } catch (Exception e) {
            Logger.logException(e);
            return new ArrayList<>();
        }
    }

    /** The messages of the chat with this user, oldest first; empty when the query fails. */
    public final List<BBBuddyChat> getChatsWithUser(final int userId) {
        try {
            return getDao().queryBuilder().orderBy("createtime", true)
                    .where().eq(BBBuddyChat.FIELD_NAME_USER_ID, userId).query();
        } catch (Exception e) {
            Logger.logException(e);
            return new ArrayList<>();
        }
    }

    public final List<BBBuddyChat> loadAll() {
        try {
            return getDao().queryForAll();
        } catch (Exception e) {
            Logger.logException(e);
            return new ArrayList<BBBuddyChat>();
        }
    }

    public final List<BBBuddyChat> findAll() {
        return loadAll();
    }


    /**
     * Up to limit game message centre messages, newest first, created before lastCreateTime (all
     * of them when it is 0); null when the query fails.
     */
    public final List<BBBuddyChat> loadGameMessages(final long lastCreateTime, final Long limit) {
        try {
            QueryBuilder<BBBuddyChat, Long> builder = getDao().queryBuilder();
            builder.orderBy("createtime", false).limit(limit);
            Where<BBBuddyChat, Long> where = builder.where().eq("metatag", GAME_MESSAGE_METATAG);
            if (lastCreateTime > 0) {
                where.and().lt("createtime", lastCreateTime);
            }
            return builder.query();
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    /** Drops the message from the DAO's object cache, so the row is read again when needed. */
    public final void releaseChat(final BBBuddyChat chat) {
        try {
            Dao<BBBuddyChat, Long> dao = getDao();
            ObjectCache cache = dao.getObjectCache();
            if (cache != null) {
                cache.remove(BBBuddyChat.class, dao.extractId(chat));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
