package com.veltenex.orm.main;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.log.Logger;
import com.veltenex.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The buddy list table (buddies of type 0, services of type 256). Rows read back get their
 * profile from the user-info cache.
 */
public final class BuddyDao {

    final UserDatabase dbHelper;

    public BuddyDao(final UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    public final Dao<BBBuddyIdInfo, Integer> getDao() {
        return dbHelper.ormHelper.getBuddyIdInfoDao();
    }

    private static List<BBBuddyIdInfo> withUserInfo(List<BBBuddyIdInfo> rows) {
        for (BBBuddyIdInfo row : rows) {
            row.setUserInfo(UserInfoManager.getInstance().getUserInfo(row.getUserId()));
        }
        return rows;
    }

    /** Rows whose type is one of types; an empty list when the query fails. */
    public final List<BBBuddyIdInfo> queryByType(final int[] types) {
        List<Integer> typeList = new ArrayList<>(types.length);
        for (int type : types) {
            typeList.add(type);
        }
        try {
            return withUserInfo(getDao().queryBuilder().where().in(BBBuddyIdInfo.FIELD_TYPE, typeList).query());
        } catch (Exception e) {
            Logger.logException(e);
            return new ArrayList<>();
        }
    }

    public final List<BBBuddyIdInfo> queryAll() {
        try {
            return withUserInfo(getDao().queryForAll());
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    public final void insert(final BBBuddyIdInfo info) {
        try {
            getDao().createOrUpdate(info);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void insertAll(final List<BBBuddyIdInfo> infos) {
        try {
            final Dao<BBBuddyIdInfo, Integer> dao = getDao();
            TransactionManager.callInTransaction(dbHelper.ormHelper.getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (BBBuddyIdInfo info : infos) {
                        dao.createOrUpdate(info);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Deletes toRemove and stores toAdd in one transaction, then returns the stored rows of this
     * type; null when the transaction fails.
     */
    public final List<BBBuddyIdInfo> mergeBuddies(final List<BBBuddyIdInfo> toAdd, final List<BBBuddyIdInfo> toRemove, final int type) {
        try {
            final Dao<BBBuddyIdInfo, Integer> dao = getDao();
            TransactionManager.callInTransaction(dbHelper.ormHelper.getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    if (!toRemove.isEmpty()) {
                        dao.delete(toRemove);
                    }
                    for (BBBuddyIdInfo info : toAdd) {
                        dao.createOrUpdate(info);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
        return queryByType(new int[]{type});
    }

    /**
     * Deletes the rows of these users; with includeServices false only buddy rows (type 0) go.
     */
    public final void deleteBuddies(final List<Integer> userIds, final boolean includeServices) {
        try {
            com.j256.ormlite.stmt.DeleteBuilder<BBBuddyIdInfo, Integer> builder = getDao().deleteBuilder();
            if (includeServices) {
                builder.where().in(BBBuddyIdInfo.FIELD_USER_ID, userIds);
            } else {
                builder.where().in(BBBuddyIdInfo.FIELD_USER_ID, userIds).and().eq(BBBuddyIdInfo.FIELD_TYPE, 0);
            }
            builder.delete();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
