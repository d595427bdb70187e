package com.veltenex.orm.main;

import android.util.SparseArray;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The bb_user_info table of the open user database: cached profiles of other users, keyed by
 * user id. Failures are logged and read as "nothing stored".
 */
public final class UserInfoDatabase {

    /** Cache-version key under which the version of the liked-users list is kept. */
    static final int LIKES_VERSION_KEY = 7;

    final UserDatabase dbHelper;

    public UserInfoDatabase(final UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    public Dao<BBUserInfo, Integer> getDao() {
        return dbHelper.ormHelper.getUserInfoDao();
    }

    public long countUsers() {
        try {
            return getDao().countOf();
        } catch (Exception e) {
            Logger.logException(e);
            return 0;
        }
    }

    public BBUserInfo getUserInfo(int userId) {
        try {
            return getDao().queryForId(userId);
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    /** The stored profiles of these users; users without a row are absent. */
    public SparseArray<BBUserInfo> getUserInfos(List<Integer> userIds) {
        SparseArray<BBUserInfo> result = new SparseArray<BBUserInfo>();
        try {
            List<BBUserInfo> infos = getDao().queryBuilder().where()
                    .in(BBUserInfo.FIELD_USER_ID, userIds).query();
            for (BBUserInfo info : infos) {
                result.put(info.getUserId(), info);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }

    /** Those of the given users whose stored profile is still valid (see isValidVersion). */
    public List<Integer> getValidVersionUserIds(List<Integer> userIds) {
        List<Integer> valid = new ArrayList<Integer>();
        try {
            List<BBUserInfo> infos = getDao().queryBuilder().where()
                    .in(BBUserInfo.FIELD_USER_ID, userIds).query();
            for (BBUserInfo info : infos) {
                if (info.isValidVersion()) {
                    valid.add(info.getUserId());
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return valid;
    }

    public void saveUserInfo(BBUserInfo info) {
        try {
            getDao().createOrUpdate(info);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /** Saves all in one transaction. */
    public void saveUserInfos(final List<BBUserInfo> infos) {
        try {
            final Dao<BBUserInfo, Integer> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (BBUserInfo info : infos) {
                        dao.createOrUpdate(info);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void saveUsers(List<BBUserInfo> infos) {
        saveUserInfos(infos);
    }

    /**
     * The users I like: exactly these are marked liked (rows are created for users not stored
     * yet), and the list's version is kept under cache-version key 7.
     */
    public void saveLikedUsers(final List<Integer> userIds, final int version) {
        try {
            final Dao<BBUserInfo, Integer> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    UpdateBuilder<BBUserInfo, Integer> clear = dao.updateBuilder();
                    clear.updateColumnValue(BBUserInfo.FIELD_LIKE_NAME, 0);
                    clear.update();
                    for (Integer userId : userIds) {
                        BBUserInfo info = dao.queryForId(userId);
                        if (info == null) {
                            info = new BBUserInfo();
                            info.setUserId(userId);
                            info.setLike(true);
                            dao.create(info);
                        } else {
                            info.setLike(true);
                            dao.update(info);
                        }
                    }
                    return null;
                }
            });
            dbHelper.setCacheVersion(LIKES_VERSION_KEY, version);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /** Flagging a user's stored profile as outdated (version 0) makes the next read fetch it anew. */
    public void setUserFlag(int userId, boolean outdated) {
        if (!outdated) {
            return;
        }
        try {
            UpdateBuilder<BBUserInfo, Integer> ub = getDao().updateBuilder();
            ub.updateColumnValue("version", 0);
            ub.where().eq(BBUserInfo.FIELD_USER_ID, userId);
            ub.update();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
