/*
 * Saves chat messages, reads them per user, and deletes them per user, in one ormlite table that
 * also holds rows of other usages. Reads match both the user id and the non-buddy usage constant
 * and return the newest first by create time. Deletes match the user id alone.
 */
package com.veltenex.orm.main;

import android.support.annotation.Nullable;

import com.veltenex.bean.BBNonBuddyChatMsgInfo;
import com.veltenex.log.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.List;

public final class NonBuddyChatMsgManager {

    final UserDatabase dbHelper;

    public NonBuddyChatMsgManager(final UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * createOrUpdate works by id, so saving a message whose id already exists overwrites that row.
     */
    public final void save(final BBNonBuddyChatMsgInfo msgInfo) {
        try {
            dbHelper.ormHelper.getNonBuddyChatMsgInfoDao()
                    .createOrUpdate(msgInfo);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Nullable
    public final List<BBNonBuddyChatMsgInfo> getMessages(final int userId, final Long limit) {
        // Example: a limit of 20 returns the user's 20 newest non-buddy messages, and -1 returns
        // them all. A null limit fails when it is unboxed for the comparison; the exception is
        // caught, so the method returns null, as it does on any failure.
        List<BBNonBuddyChatMsgInfo> resultList = null;
        try {
            QueryBuilder<BBNonBuddyChatMsgInfo, Integer> builder = dbHelper.ormHelper
                    .getNonBuddyChatMsgInfoDao().queryBuilder();

            // -1 means no limit
            if (limit != -1L) {
                builder.limit(limit);
            }

            builder.orderBy(BBNonBuddyChatMsgInfo.FIELD_NAME_CREATE_TIME, false);

            Where<BBNonBuddyChatMsgInfo, Integer> where = builder.where();
            where.eq(BBNonBuddyChatMsgInfo.FIELD_NAME_USER_ID, userId)
                    .and().eq(BBNonBuddyChatMsgInfo.FIELD_NAME_USAGE,
                            BBNonBuddyChatMsgInfo.USAGE_NON_BUDDY_MESSAGES);

            resultList = builder.query();

        } catch (Exception e) {
            Logger.logException(e);
        }
        return resultList;
    }

    /**
     * Deletes every row of the user whatever its usage, unlike getMessages, which reads only
     * the non-buddy usage.
     */
    public final void deleteByUserId(final int userId) {
        try {
            Dao<BBNonBuddyChatMsgInfo, Integer> dao = dbHelper.ormHelper
                    .getNonBuddyChatMsgInfoDao();
            DeleteBuilder<BBNonBuddyChatMsgInfo, Integer> deleteBuilder = dao.deleteBuilder();

            final Where<BBNonBuddyChatMsgInfo, Integer> where = deleteBuilder.where();
            where.eq(BBNonBuddyChatMsgInfo.FIELD_NAME_USER_ID, userId);

            deleteBuilder.delete();

        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
