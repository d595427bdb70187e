/*
 * Tracks outgoing items keyed by a long ref through an ORMLite Dao from BaseInfoDao. Callers save
 * and fetch single rows by ref and list rows with command codes 32, 48 and 50 by status. Rows are
 * deleted singly or in one batch. Each method catches SQLException and returns null or leaves the
 * table as it was.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class BarSendingInfoDao extends BaseInfoDao<DBBarSendingInfo, Long> {

    public BarSendingInfoDao(DatabaseHelper helper) {
        super(helper, DBBarSendingInfo.class);
    }

    public void save(DBBarSendingInfo dbBarSendingInfo) {
        try {
            getDao().createOrUpdate(dbBarSendingInfo);
        } catch (SQLException e) {
        }
    }

    /**
     * Returns null when no row has this ref or when the query fails.
     */
    public DBBarSendingInfo get(long ref) {
        DBBarSendingInfo dbBarSendingInfo = null;
        try {
            dbBarSendingInfo = getDao().queryForId(ref);
        } catch (SQLException e) {
        }
        return dbBarSendingInfo;
    }

    public List<DBBarSendingInfo> getAllThreadPostError() {
        List<DBBarSendingInfo> list = null;
        try {
            Integer[] commands = new Integer[] {32, 48, 50};
            // Returns the status 2 rows with those commands, oldest add_time first.
            list = getDao().queryBuilder().orderBy("add_time", true).where().eq("status", 2).and().in("command", Arrays.asList(commands)).query();
        } catch (SQLException e) {
        }
        return list;
    }

    public List<DBBarSendingInfo> getAllThreadPostSending() {
        List<DBBarSendingInfo> list = null;
        try {
            Integer[] commands = new Integer[] {32, 48, 50};
            // Uses the same command filter but keeps status 1 rows, newest add_time first, the
            // reverse of the error list's order.
            list = getDao().queryBuilder().orderBy("add_time", false).where().eq("status", 1).and().in("command", Arrays.asList(commands)).query();
        } catch (SQLException e) {
        }
        return list;
    }

    /**
     * deleteById changes nothing when no row has this ref.
     */
    public void delete(long ref) {
        try {
            getDao().deleteById(ref);
        } catch (SQLException e) {
        }
    }

    /**
     * Deletes each row by its id in one batch; the first exception ends the loop and is ignored,
     * so later entries remain.
     */
    public void delete(final List<DBBarSendingInfo> dbList) {
        try {
            final Dao<DBBarSendingInfo, Long> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    for (DBBarSendingInfo dbBarSendingInfo : dbList) {
                        dao.delete(dbBarSendingInfo);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
        }
    }
}
