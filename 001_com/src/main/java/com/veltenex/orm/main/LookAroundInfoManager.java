/*
 * Stores batches of look-around records and empties their table. Both operations go through the
 * ormlite DAO from the shared database and log any failure.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBLookAroundInfo;
import com.veltenex.log.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.Collection;

public final class LookAroundInfoManager {

    final UserDatabase dbHelper;

    public LookAroundInfoManager(UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    public final void save(final Collection<BBLookAroundInfo> lookAroundInfos) {
        try {
            Dao<BBLookAroundInfo, Integer> dao = dbHelper.ormHelper
                    .getLookAroundInfoDao();
            // callBatchTasks runs LookAroundInfoBatchTask, built from this manager, the records
            // and the DAO, in ormlite's batch mode.
            dao.callBatchTasks(new LookAroundInfoBatchTask(this, lookAroundInfos, dao));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void clear() {
        try {
            Dao<BBLookAroundInfo, Integer> dao = dbHelper.ormHelper
                    .getLookAroundInfoDao();
            // With no where clause, this DeleteBuilder removes every row in the table.
            DeleteBuilder<BBLookAroundInfo, Integer> deleteBuilder = dao.deleteBuilder();

            deleteBuilder.delete();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
