package com.zalsabex.buzz.dao;

import com.j256.ormlite.dao.Dao;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;

import java.sql.SQLException;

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
}
