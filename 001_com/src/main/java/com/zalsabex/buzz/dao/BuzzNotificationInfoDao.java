package com.zalsabex.buzz.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.zalsabex.buzz.bean.BBBuzzNotificationInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Buzz notifications, by notification id, with their read state.
 */
public class BuzzNotificationInfoDao {

    private final Dao<BBBuzzNotificationInfo, Long> mDao;

    BuzzNotificationInfoDao(Dao<BBBuzzNotificationInfo, Long> dao) {
        mDao = dao;
    }

    /**
     * Null when the notification is not stored or the query fails.
     */
    public BBBuzzNotificationInfo get(long id) {
        try {
            return mDao.queryForId(id);
        } catch (SQLException e) {
        }
        return null;
    }

    /**
     * Stores a new notification; an existing one with the same id is left as it is.
     */
    public void create(BBBuzzNotificationInfo info) {
        try {
            mDao.createIfNotExists(info);
        } catch (SQLException e) {
        }
    }

    /**
     * Returns the number of rows deleted: 1, or 0 when there was none.
     */
    public int delete(long id) {
        try {
            return mDao.deleteById(id);
        } catch (SQLException e) {
        }
        return 0;
    }

    /**
     * Deletes the notifications of one item; with unreadOnly, only those not read yet.
     */
    public int deleteByItemId(long itemId, boolean unreadOnly) {
        try {
            DeleteBuilder<BBBuzzNotificationInfo, Long> builder = mDao.deleteBuilder();
            if (unreadOnly) {
                builder.where().eq("item_id", itemId).and().eq("is_read", false);
            } else {
                builder.where().eq("item_id", itemId);
            }
            return builder.delete();
        } catch (SQLException e) {
        }
        return 0;
    }

    public long getUnReadCount() {
        try {
            return mDao.queryBuilder().where().eq("is_read", false).countOf();
        } catch (SQLException e) {
        }
        return 0;
    }

    /**
     * Empty when none is unread or the query fails.
     */
    public List<BBBuzzNotificationInfo> getUnReadNotifications() {
        try {
            return mDao.queryBuilder().where().eq("is_read", false).query();
        } catch (SQLException e) {
        }
        return new ArrayList<BBBuzzNotificationInfo>();
    }

    /**
     * Marks every stored notification read.
     */
    public void updateUnReadStatus() {
        try {
            UpdateBuilder<BBBuzzNotificationInfo, Long> builder = mDao.updateBuilder();
            builder.updateColumnValue("is_read", true);
            builder.where().eq("is_read", false);
            builder.update();
        } catch (SQLException e) {
        }
    }
}
