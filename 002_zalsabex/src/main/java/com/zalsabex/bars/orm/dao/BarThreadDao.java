/*
 * Caches bar threads keyed by thread id through an ORMLite Dao from BarBaseDao. Single lookups use
 * queryForId. Bulk lookups either batch queryForId calls into a map or run one IN query into a
 * list. Writes upsert rows, and logicDelete only marks status. Failures are caught and yield null
 * or no change.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class BarThreadDao extends BarBaseDao<DBBarThreadInfo, Long> {

    public BarThreadDao(DatabaseHelper helper) {
        super(helper, DBBarThreadInfo.class);
    }

    public DBBarThreadInfo get(long threadId) {
        DBBarThreadInfo thread = null;
        try {
            thread = getDao().queryForId(threadId);
        } catch (SQLException e) {
        }
        return thread;
    }

    /**
     * Fetches each id inside one batch and keys the map by the row's own getThreadId value. Null
     * ids are skipped and missing rows are left out. Any exception returns null instead of a
     * partial map, and a null threadIds list fails inside the callable and also gives null.
     */
    public HashMap<Long, DBBarThreadInfo> get(final List<Long> threadIds) {
        final HashMap<Long, DBBarThreadInfo> result = new HashMap<Long, DBBarThreadInfo>();
        try {
            final Dao<DBBarThreadInfo, Long> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    for (Long id : threadIds) {
                        if (id == null) {
                            continue;
                        }
                        DBBarThreadInfo thread = dao.queryForId(id);
                        if (thread != null) {
                            result.put(thread.getThreadId(), thread);
                        }
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            return null;
        }
        return result;
    }

    /**
     * Returns the stored row if this thread id exists, otherwise inserts and returns a new row
     * built from the id alone; null on failure.
     */
    public DBBarThreadInfo getOrCreate(long threadId) {
        DBBarThreadInfo thread = null;
        try {
            DBBarThreadInfo threadInfo = new DBBarThreadInfo(threadId);
            thread = getDao().createIfNotExists(threadInfo);
        } catch (SQLException e) {
        }
        return thread;
    }

    public void createOrUpdateThreads(final List<DBBarThreadInfo> threads) {
        // A null or empty list returns before any database call.
        if (threads == null || threads.size() == 0) {
            return;
        }
        try {
            final Dao<DBBarThreadInfo, Long> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    for (DBBarThreadInfo thread : threads) {
                        dao.createOrUpdate(thread);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Runs one IN query on thread_id. Unlike get(List), the rows come back as a list with no id
     * key and no null filtering, and a failure gives null.
     */
    public List<DBBarThreadInfo> getThreadList(List<Long> ids) {
        List<DBBarThreadInfo> result = null;
        try {
            result = getDao().queryBuilder().where().in("thread_id", ids).query();
        } catch (SQLException e) {
        }
        return result;
    }

    /**
     * Sets status to 1 for rows with this thread_id instead of deleting them.
     */
    public void logicDelete(long threadInfoId) {
        try {
            UpdateBuilder<DBBarThreadInfo, Long> updateBuilder = getDao().updateBuilder();
            updateBuilder.where().eq("thread_id", threadInfoId);
            updateBuilder.updateColumnValue("status", 1);
            updateBuilder.update();
        } catch (SQLException e) {
        }
    }

    /**
     * Upsert by primary key; errors are ignored.
     */
    public void save(DBBarThreadInfo dbBarThreadInfo) {
        try {
            getDao().createOrUpdate(dbBarThreadInfo);
        } catch (SQLException e) {
        }
    }

}
