package com.veltenex.orm.main;

import com.j256.ormlite.dao.Dao;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.log.Logger;

/**
 * The extended profiles of users (icon list and extra info), one row per user id.
 */
public final class UserExtendedInfoDao {

    final UserDatabase dbHelper;

    public UserExtendedInfoDao(final UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    private Dao<BBUserExtendedInfo, Integer> dao() {
        return dbHelper.ormHelper.getUserExtensiveInfoDao();
    }

    /** The stored extended info of the user, or null. */
    public final BBUserExtendedInfo findByUserId(final int userId) {
        try {
            return dao().queryForId(userId);
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    public final BBUserExtendedInfo findById(final int userId) {
        return findByUserId(userId);
    }

    public final BBUserExtendedInfo fetchUserExtendedInfo(final int userId) {
        return findByUserId(userId);
    }

    public final BBUserExtendedInfo getExtendedInfo(final int userId) {
        return findByUserId(userId);
    }

    /** Stores the info, replacing the row of the same user. */
    public final void save(final BBUserExtendedInfo info) {
        try {
            dao().createOrUpdate(info);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void saveExtendedInfo(final BBUserExtendedInfo info) {
        save(info);
    }
}
