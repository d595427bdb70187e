/*
 * Stores bar notifications and tracks whether each has been seen through the view_status column.
 * The unread queries match view_status 0, updateAllAsRead writes VIEW_STATUS_READ, and the acked
 * queries leave out rows with view_status -1. Each notification carries a requestId, and several
 * methods select, count or update all rows that share one. Most methods log a SQLException and
 * return their starting value: null for lists and single rows, 0 for counts, and an empty set for
 * getRequestIds.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarNotification;
import com.veltenex.log.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public class BarNotificationDao extends BarBaseDao<DBBarNotification, Integer> {

    /**
     * Row limit for getAcked: each call returns at most 10 notifications.
     */
    public static final long PAGE_NUM = 10;

    public BarNotificationDao(DatabaseHelper helper) {
        super(helper, DBBarNotification.class);
    }

    public List<DBBarNotification> getAllUnread() {
        List<DBBarNotification> result = null;
        try {
            Dao<DBBarNotification, Integer> dao = getDao();
            QueryBuilder<DBBarNotification, Integer> qb = dao.queryBuilder();
            // Unread means view_status 0; no ordering is applied.
            qb.where().eq("view_status", 0);

            result = qb.query();
        } catch (SQLException e) {
            Logger.log(e);
        }

        return result;
    }


    public DBBarNotification getLatest() {
        DBBarNotification result = null;
        try {
            Dao<DBBarNotification, Integer> dao = getDao();
            QueryBuilder<DBBarNotification, Integer> qb = dao.queryBuilder();
            qb.where().eq("view_status", 0);
            // Newest unread row by time; limit 1 with queryForFirst returns that row, or null when
            // nothing is unread.
            qb.orderBy("time", false).limit(Long.valueOf(1));

            result = qb.queryForFirst();
        } catch (SQLException e) {
            Logger.log(e);
        }

        return result;
    }

    /**
     * Marks every stored notification read.
     */
    public void updateAllAsRead() {
        try {
            UpdateBuilder<DBBarNotification, Integer> updateBuilder = getDao().updateBuilder();
            updateBuilder.updateColumnValue("view_status", DBBarNotification.VIEW_STATUS_READ);
            updateBuilder.update();
        } catch (SQLException e) {
        }
    }

    /**
     * Every acked notification, read or not (all but view_status -1), unpaged. Null on failure.
     */
    public List<DBBarNotification> getAllAcked() {
        List<DBBarNotification> result = null;
        try {
            result = getDao().queryBuilder().where().not().eq("view_status", DBBarNotification.VIEW_STATUS_NOT_ACKED).query();
        } catch (SQLException e) {
        }
        return result;
    }

    public void update(DBBarNotification notification) {
        try {
            // update matches on the object's id, so a notification that was never stored is not
            // inserted.
            getDao().update(notification);
        } catch (SQLException e) {
            Logger.log(e);
        }
    }


    public List<DBBarNotification> getAcked(int page) {
        List<DBBarNotification> result = null;
        try {
            Dao<DBBarNotification, Integer> dao = getDao();
            QueryBuilder<DBBarNotification, Integer> qb = dao.queryBuilder();
            // Same filter as getAllAcked, but newest first, with the page value passed to offset()
            // and PAGE_NUM as the row limit.
            qb.where().not().eq("view_status", -1);
            qb.orderBy("time", false);
            qb.offset(Long.valueOf(page)).limit(PAGE_NUM);
            result = qb.query();
        } catch (SQLException e) {
            Logger.log(e);
        }
        return result;
    }

    public void createOrUpdate(final List<DBBarNotification> list) {
        try {
            Dao<DBBarNotification, Integer> dao = getDao();
            // Each notification is inserted or replaced by id inside one callBatchTasks call; a
            // null list throws inside the callable and is only logged.
            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    for (DBBarNotification info : list) {
                        getDao().createOrUpdate(info);
                    }

                    return null;
                }
            });
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public void updateViewStatus(final long requestId, final int status) {
        try {
            Dao<DBBarNotification, Integer> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    UpdateBuilder<DBBarNotification, Integer> updateBuilder = getDao().updateBuilder();
                    // Every row with this requestId gets the new view_status in one UPDATE
                    // statement, so one call can change several notifications.
                    updateBuilder.where().eq("requestId", requestId);
                    updateBuilder.updateColumnValue("view_status", status);
                    updateBuilder.update();
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public int countByRequestId(final long requestId) {
        int result = 0;
        try {
            QueryBuilder<DBBarNotification, Integer> builder = getDao().queryBuilder();
            builder.where().eq("requestId", requestId);
            // countOf returns a long, which is narrowed to int here.
            result = (int) builder.countOf();
        } catch (SQLException e) {
            Logger.log(e);
        }

        return result;
    }

    public List<DBBarNotification> getByRequestId(final long requestId) {
        List<DBBarNotification> result = null;
        try {
            QueryBuilder<DBBarNotification, Integer> builder = getDao().queryBuilder();
            builder.where().eq("requestId", requestId);
            result = builder.query();
        } catch (SQLException e) {
            Logger.log(e);
        }

        return result;
    }

    public Set<Long> getRequestIds() {
        Set<Long> result = new HashSet<>();
        try {
            QueryBuilder<DBBarNotification, Integer> builder = getDao().queryBuilder();
            // Only the requestId column is read, as strings parsed with Long.parseLong. The
            // HashSet collapses duplicates, so several notifications of one request give one id.
            // The set exists before the query, so a failure returns it empty rather than null.
            GenericRawResults<String[]> genericRawResults = builder.selectColumns("requestId")
                    .queryRaw();
            for (String[] idStrs : genericRawResults) {
                result.add(Long.parseLong(idStrs[0]));
            }
        } catch (SQLException e) {
            Logger.log(e);
        }
        return result;
    }
}
