package com.veltenex.orm.main;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The discussion (group chat) message table.
 */
public final class DiscussionChatDao {

    final UserDatabase dbHelper;

    public DiscussionChatDao(final UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    Dao<BBDiscussionChat, Integer> dao() {
        return dbHelper.ormHelper.getDiscussionChatDao();
    }

    public Dao<BBDiscussionChat, Integer> getDao() {
        return dao();
    }

    /** Stores the message, replacing the stored row of the same message id. */
    public final void save(final BBDiscussionChat chat) {
        try {
            BBDiscussionChat stored = getByMsgId(chat.getMsgid());
            if (stored != null && stored.getId() != chat.getId()) {
                dao().delete(stored);
            }
            dao().createOrUpdate(chat);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final BBDiscussionChat getByMsgId(final long msgId) {
        try {
            return dao().queryBuilder().where().eq(BBDiscussionChat.FIELD_MSG_ID, msgId).queryForFirst();
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    /** The messages of a discussion in display order; empty when the query fails. */
    public final List<BBDiscussionChat> getChatsInDiscussion(final long discussionId) {
        try {
            return dao().queryBuilder().orderBy(BBDiscussionChat.FIELD_DISPLAY_ORDER, true)
                    .where().eq(BBDiscussionChat.FIELD_DISCUSSION_ID, discussionId).query();
        } catch (Exception e) {
            Logger.logException(e);
            return new ArrayList<>();
        }
    }

    /** The last message of a discussion in display order, or null. */
    public final BBDiscussionChat getLatest(final long discussionId) {
        try {
            return dao().queryBuilder().orderBy(BBDiscussionChat.FIELD_DISPLAY_ORDER, false)
                    .where().eq(BBDiscussionChat.FIELD_DISCUSSION_ID, discussionId).queryForFirst();
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    /** The stored messages with any of the given message ids; empty when the query fails. */
    public final List<BBDiscussionChat> getByMsgIds(final List<Long> msgIds) {
        try {
            return dao().queryBuilder().where().in(BBDiscussionChat.FIELD_MSG_ID, msgIds).query();
        } catch (Exception e) {
            Logger.logException(e);
            return new ArrayList<>();
        }
    }

    /** Deletes the stored messages of every discussion not among the given ids. */
    public final void deleteOutside(final List<Long> discussionIds) {
        try {
            DeleteBuilder<BBDiscussionChat, Integer> delete = dao().deleteBuilder();
            delete.where().notIn(BBDiscussionChat.FIELD_DISCUSSION_ID, discussionIds);
            delete.delete();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /** Stores each message as save does. */
    public final void saveAll(final List<BBDiscussionChat> chats) {
        for (BBDiscussionChat chat : chats) {
            save(chat);
        }
    }
}
