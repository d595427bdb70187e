/*
 * Stores bar notifications and tracks their view_status column through an ORMLite Dao from
 * BarBaseDao. Read methods select rows by view_status. Write methods set view_status for every row
 * or for the rows that share a requestId, and getRequestIds collects the requestId values already
 * stored. Each method catches SQLException and gives back null, an empty or partial set, or no
 * change.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarNotification;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public class BarNotificationDao extends BarBaseDao<DBBarNotification, Integer> {

    public BarNotificationDao(DatabaseHelper helper) {
        super(helper, DBBarNotification.class);
    }

    /**
     * Returns the rows whose view_status is 0; null if the query fails.
     */
    public List<DBBarNotification> getAllUnread() {
        List<DBBarNotification> result = null;
        try {
            result = getDao().queryBuilder().where().eq("view_status", 0)
                    .query();
        } catch (SQLException e) {
        }
        return result;
    }

    public void updateAllAsRead() {
        try {
            UpdateBuilder<DBBarNotification, Integer> updateBuilder = getDao().updateBuilder();
            // With no where clause the update applies to every row, setting view_status to 1
            // across the whole table.
            updateBuilder.updateColumnValue("view_status", 1);
            updateBuilder.update();
        } catch (SQLException e) {
        }
    }

    public void update(DBBarNotification notification) {
        try {
            getDao().update(notification);
        } catch (SQLException e) {
        }
    }

    public List<DBBarNotification> getAllAcked() {
        List<DBBarNotification> result = null;
        try {
            // Returns every row whose view_status differs from -1; null on failure.
            result = getDao().queryBuilder().where().not().eq("view_status", -1).query();
        } catch (SQLException e) {
        }
        return result;
    }

    /**
     * Upserts each notification by primary key inside one batch; the first exception stops the
     * batch and is ignored.
     */
    public void createOrUpdate(final List<DBBarNotification> notifications) {
        try {
            final Dao<DBBarNotification, Integer> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    for (DBBarNotification notification : notifications) {
                        dao.createOrUpdate(notification);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
        }
    }

    public void updateViewStatus(long requestId, int status) {
        try {
            UpdateBuilder<DBBarNotification, Integer> builder = getDao().updateBuilder();
            // Only rows with this requestId change, and every row that shares it gets the new
            // status.
            builder.where().eq("requestId", requestId);
            builder.updateColumnValue("view_status", status);
            builder.update();
        } catch (SQLException e) {
        }
    }

    public Set<Long> getRequestIds() {
        Set<Long> set = new HashSet<Long>();
        try {
            // Reads the requestId column as raw strings and parses each back to long; the set
            // drops duplicates, and on SQLException the values gathered so far are returned.
            Iterator<String[]> requestIds = getDao().queryBuilder().selectColumns("requestId").queryRaw().iterator();
            while (requestIds.hasNext()) {
                String[] ids = requestIds.next();
                set.add(Long.parseLong(ids[0]));
            }
        } catch (SQLException e) {
        }
        return set;
    }
}
