package com.veltenex.orm.main;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.log.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The last known positions of users, one row per user id.
 */
public final class UserGeoInfoDao {

    final UserDatabase dbHelper;

    public UserGeoInfoDao(final UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    private Dao<BBUserGeoInfo, Integer> dao() {
        return dbHelper.ormHelper.getUserGeoInfoDao();
    }

    /** The stored position of the user, or null. */
    public final BBUserGeoInfo getGeoInfo(final int userId) {
        try {
            return dao().queryForId(userId);
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    public final BBUserGeoInfo getByUserId(final int userId) {
        return getGeoInfo(userId);
    }

    /** Stores the position, replacing the row of the same user. */
    public final void saveGeoInfo(final BBUserGeoInfo info) {
        try {
            dao().createOrUpdate(info);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /** Stores all the positions in one transaction. */
    public final void save(final List<BBUserGeoInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return;
        }
        try {
            final Dao<BBUserGeoInfo, Integer> dao = dao();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (BBUserGeoInfo info : infos) {
                        dao.createOrUpdate(info);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /** Removes the positions reported before this time (unix seconds). */
    public final void deleteBefore(final long timestamp) {
        try {
            DeleteBuilder<BBUserGeoInfo, Integer> deleteBuilder = dao().deleteBuilder();
            deleteBuilder.where().lt("timestamp", timestamp);
            deleteBuilder.delete();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /** Removes the positions of these users. */
    public final void deleteByUserIds(final Collection<Integer> userIds) {
        if (userIds == null || userIds.isEmpty()) {
            return;
        }
        try {
            DeleteBuilder<BBUserGeoInfo, Integer> deleteBuilder = dao().deleteBuilder();
            deleteBuilder.where().in("user_id", new ArrayList<Object>(userIds));
            deleteBuilder.delete();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
