package com.zalsabex.buzz.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.zalsabex.buzz.bean.BBBuzzCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzCircleUserInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Circles and their members.
 */
public class BuzzCircleDao {

    private final Dao<BBBuzzCircleInfo, Integer> mCircleDao;
    private final Dao<BBBuzzCircleUserInfo, Long> mUserDao;

    BuzzCircleDao(Dao<BBBuzzCircleInfo, Integer> circleDao, Dao<BBBuzzCircleUserInfo, Long> userDao) {
        mCircleDao = circleDao;
        mUserDao = userDao;
    }

    /**
     * Null when the circle is not stored or the query fails.
     */
    public BBBuzzCircleInfo get(int circleId) {
        try {
            return mCircleDao.queryForId(circleId);
        } catch (SQLException e) {
        }
        return null;
    }

    /**
     * The circle's members; an empty list when there are none or the query fails.
     */
    public List<BBBuzzCircleUserInfo> getUsers(int circleId) {
        try {
            return mUserDao.queryForEq("circle_id", circleId);
        } catch (SQLException e) {
        }
        return new ArrayList<BBBuzzCircleUserInfo>();
    }

    /** All circles; an empty list when the query fails. */
    public List<BBBuzzCircleInfo> getAll() {
        try {
            return mCircleDao.queryForAll();
        } catch (SQLException e) {
        }
        return new ArrayList<BBBuzzCircleInfo>();
    }

    /** Keeps the circle with these members, in place of what was stored under its id. */
    public void put(BBBuzzCircleInfo circle, List<Integer> userIds) {
        delete(circle.getCircleId());
        try {
            mCircleDao.create(circle);
            for (Integer userId : userIds) {
                mUserDao.create(new BBBuzzCircleUserInfo(circle, userId));
            }
        } catch (SQLException e) {
        }
    }

    /**
     * Deletes the circle and its members.
     */
    public void delete(int circleId) {
        try {
            DeleteBuilder<BBBuzzCircleUserInfo, Long> builder = mUserDao.deleteBuilder();
            builder.where().eq("circle_id", circleId);
            builder.delete();
            mCircleDao.deleteById(circleId);
        } catch (SQLException e) {
        }
    }
}
