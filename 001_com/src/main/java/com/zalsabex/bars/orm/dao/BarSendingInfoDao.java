/*
 * Keeps records of outgoing items, each with a status and a command code. Records are read by id
 * or in groups for commands 32, 48 and 50 with status 2 or status 1. save inserts or replaces by
 * id, and delete removes one record by id or a whole list in one batch. Errors are logged, and
 * read methods then return null.
 */
package com.zalsabex.bars.orm.dao;

import android.support.annotation.Nullable;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.veltenex.log.Logger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class BarSendingInfoDao extends BarBaseDao<DBBarSendingInfo, Long> {

    public BarSendingInfoDao(DatabaseHelper helper) {
        super(helper, DBBarSendingInfo.class);
    }

    public void save(final DBBarSendingInfo info) {
        try {
            getDao().createOrUpdate(info);
        } catch (SQLException e) {
            Logger.log(e);
        }
    }

    public @Nullable DBBarSendingInfo get(long id) {
        DBBarSendingInfo result = null;
        try {
            result = getDao().queryForId(id);
        } catch (SQLException e) {
            Logger.log(e);
        }

        return result;
    }

    public @Nullable List<DBBarSendingInfo> getAllThreadPostError() {
        List<DBBarSendingInfo> result = null;
        try {
            // Uses the same command set as getAllThreadPostSending; status 2 rows are returned
            // oldest first by add_time.
            Integer[] commands = {32, 48, 50};
            result = getDao().queryBuilder().orderBy("add_time", true)
                    .where().eq("status", 2)
                    .and().in("command", Arrays.asList(commands))
                    .query();
        } catch (SQLException e) {
            Logger.log(e);
        }

        return result;
    }

    public @Nullable List<DBBarSendingInfo> getAllThreadPostSending() {
        List<DBBarSendingInfo> result = null;
        try {
            // Status 1 rows for the same commands, newest first by add_time, which is the reverse
            // of getAllThreadPostError's order.
            Integer[] commands = {32, 48, 50};
            result = getDao().queryBuilder().orderBy("add_time", false)
                    .where().eq("status", 1)
                    .and().in("command", Arrays.asList(commands))
                    .query();
        } catch (SQLException e) {
            Logger.log(e);
        }

        return result;
    }

    public void delete(long id) {
        try {
            getDao().deleteById(id);
        } catch (SQLException e) {
            Logger.log(e);
        }
    }

    public void delete(final List<DBBarSendingInfo> list) {
        try {
            Dao<DBBarSendingInfo, Long> dao = getDao();
            // Each record is deleted by its id inside one callBatchTasks call; a null list throws
            // within the callable and is only logged.
            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    for (DBBarSendingInfo info : list) {
                        getDao().delete(info);
                    }

                    return null;
                }
            });
        } catch (Exception e) {
            Logger.log(e);
        }
    }

}
