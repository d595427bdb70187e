package com.zalsabex.buzz.dao;

import com.j256.ormlite.dao.Dao;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;

import java.sql.SQLException;

/**
 * Comments and likes of buzz items, by comment id.
 */
public class BuzzCommentDao {

    private final Dao<BBBuzzCommentInfo, Long> mDao;

    BuzzCommentDao(Dao<BBBuzzCommentInfo, Long> dao) {
        mDao = dao;
    }

    /**
     * Null when the comment is not stored or the query fails.
     */
    public BBBuzzCommentInfo get(long commentId) {
        try {
            return mDao.queryForId(commentId);
        } catch (SQLException e) {
        }
        return null;
    }

    /**
     * Stores a new comment; an existing one with the same id is left as it is.
     */
    public void justCreate(BBBuzzCommentInfo info) {
        try {
            mDao.createIfNotExists(info);
        } catch (SQLException e) {
        }
    }

    /**
     * Returns the number of rows deleted: 1, or 0 when there was none.
     */
    public int delete(long commentId) {
        try {
            return mDao.deleteById(commentId);
        } catch (SQLException e) {
        }
        return 0;
    }
}
