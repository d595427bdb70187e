package com.zalsabex.buzz.dao;

import com.j256.ormlite.dao.Dao;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Buzz items by item id. Saving an item also stores the media added to it since it was last
 * saved.
 */
public class BuzzItemDao {

    private final Dao<BBBuzzItemInfo, Long> mItemDao;
    private final Dao<BBBuzzMediaInfo, Long> mMediaDao;

    BuzzItemDao(Dao<BBBuzzItemInfo, Long> itemDao, Dao<BBBuzzMediaInfo, Long> mediaDao) {
        mItemDao = itemDao;
        mMediaDao = mediaDao;
    }

    /**
     * Null when the item is not stored or the query fails.
     */
    public BBBuzzItemInfo get(long itemId) {
        try {
            return mItemDao.queryForId(itemId);
        } catch (SQLException e) {
        }
        return null;
    }

    public void save(BBBuzzItemInfo item) {
        try {
            mItemDao.createOrUpdate(item);
            for (BBBuzzMediaInfo media : item.takePendingMedia()) {
                mMediaDao.createOrUpdate(media);
            }
            mItemDao.refresh(item);
        } catch (SQLException e) {
        }
    }

    /**
     * The user's newest posted item, or null.
     */
    public BBBuzzItemInfo getLatestBuzz(int userId) {
        try {
            return mItemDao.queryBuilder()
                    .orderBy(BBBuzzItemInfo.FIELD_TIMESTAMP, false)
                    .where().eq(BBBuzzItemInfo.FIELD_USER_ID, userId)
                    .and().eq(BBBuzzItemInfo.FIELD_ITEM_STATE, BBBuzzItemInfo.STATE_POSTED)
                    .queryForFirst();
        } catch (SQLException e) {
        }
        return null;
    }

    /**
     * Deletes the items known only by id, whose content never arrived (timestamp 0).
     */
    public void batchDeleteUnknownItem() {
        try {
            mItemDao.delete(mItemDao.queryForEq(BBBuzzItemInfo.FIELD_TIMESTAMP, 0));
            mItemDao.clearObjectCache();
        } catch (SQLException e) {
        }
    }

    /**
     * Reloads the item's columns and its media and comments from the database; an item not
     * stored yet is left as it is.
     */
    public void refresh(BBBuzzItemInfo item) {
        try {
            mItemDao.refresh(item);
        } catch (SQLException e) {
        }
    }

    public void delete(long itemId) {
        try {
            mItemDao.deleteById(itemId);
        } catch (SQLException e) {
        }
    }

    public void deleteByUserIds(Collection<Integer> userIds) {
        try {
            mItemDao.delete(mItemDao.queryBuilder().where().in(BBBuzzItemInfo.FIELD_USER_ID, userIds).query());
        } catch (SQLException e) {
        }
    }

    /** The stored items among the ids, in no particular order. */
    public List<BBBuzzItemInfo> getByIds(Collection<Long> itemIds) {
        try {
            return mItemDao.queryBuilder().where().in(BBBuzzItemInfo.FIELD_ITEM_ID, itemIds).query();
        } catch (SQLException e) {
        }
        return new ArrayList<BBBuzzItemInfo>();
    }

    /**
     * Newest first: the items (of one user when userId is above 0) older than the given
     * timestamp (0: from the newest), at most count of them (0: all).
     */
    public List<BBBuzzItemInfo> getOlder(int userId, int beforeTimestamp, int count) {
        try {
            QueryBuilder<BBBuzzItemInfo, Long> builder = mItemDao.queryBuilder();
            builder.orderBy(BBBuzzItemInfo.FIELD_TIMESTAMP, false);
            if (count > 0) {
                builder.limit((long) count);
            }
            if (userId > 0 || beforeTimestamp > 0) {
                Where<BBBuzzItemInfo, Long> where = builder.where();
                if (userId > 0) {
                    where.eq(BBBuzzItemInfo.FIELD_USER_ID, userId);
                }
                if (beforeTimestamp > 0) {
                    where.lt(BBBuzzItemInfo.FIELD_TIMESTAMP, beforeTimestamp);
                }
                if (userId > 0 && beforeTimestamp > 0) {
                    where.and(2);
                }
            }
            return builder.query();
        } catch (SQLException e) {
        }
        return new ArrayList<BBBuzzItemInfo>();
    }
}
