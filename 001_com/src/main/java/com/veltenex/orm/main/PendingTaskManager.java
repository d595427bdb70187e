/*
 * Adds task rows built from a type and a message, reads them back by the task_type column, and
 * deletes a given set, all through the ormlite DAO with failures logged.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBPendingTaskInfo;
import com.veltenex.log.Logger;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.List;

/**
 * class of operating the pending task sqlite table
 *
 */
public final class PendingTaskManager {

    final UserDatabase dbHelper;

    public PendingTaskManager(final UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    public final void addPendingTask(final int type, final String msg) {
        try {
            final BBPendingTaskInfo taskInfo = new BBPendingTaskInfo();
            // setStringExtra fills the row from the type and message. create then inserts a new
            // row on each call, so adding the same type and message twice gives two rows.
            taskInfo.setStringExtra(type, msg);
            dbHelper.ormHelper.getPendingTaskDao().create(taskInfo);

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final List<BBPendingTaskInfo> queryByType(final int type) {
        // Starts as an empty list, so a failed query returns an empty list rather than null.
        List<BBPendingTaskInfo> items = new ArrayList<>();
        try {
            Dao<BBPendingTaskInfo, Integer> dao = dbHelper.ormHelper
                    .getPendingTaskDao();
            items = dao.queryForEq("task_type", type);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return items;
    }

    public final void deleteAll(final List<BBPendingTaskInfo> taskInfos) {
        try {
            // Deletes the given objects by their ids. Rows added since they were read are not
            // affected.
            dbHelper.ormHelper.getPendingTaskDao().delete(taskInfos);

        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
