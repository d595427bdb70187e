/*
 * Stores thread rows keyed by thread id and hands them out singly, as lists, or as id-to-thread
 * maps. Only getOrCreate creates rows on read. Writes go through createOrUpdate, either alone or
 * grouped in one callBatchTasks call, and deletion only flags a row with status 1. Failures are
 * logged and read methods return null, so callers must treat null as nothing loaded.
 */
package com.zalsabex.bars.orm.dao;

import android.support.annotation.Nullable;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.veltenex.log.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class BarThreadDao extends BarBaseDao<DBBarThreadInfo, Long> {

    public BarThreadDao(DatabaseHelper helper) {
        super(helper, DBBarThreadInfo.class);
    }

    public @Nullable DBBarThreadInfo get(long threadId) {
        DBBarThreadInfo result = null;
        try {
            result = getDao().queryForId(threadId);
        } catch (SQLException e) {
            Logger.log(e);
        }

        return result;
    }

    public @Nullable HashMap<Long, DBBarThreadInfo> get(List<Long> threadIds) {
        HashMap<Long, DBBarThreadInfo> result = null;
        try {
            Dao<DBBarThreadInfo, Long> dao = getDao();
            result = new HashMap<>();
            final Dao<DBBarThreadInfo, Long> finalDao = dao;
            final List<Long> finalThreads = threadIds;
            final HashMap<Long, DBBarThreadInfo> resultCopy = result;
            // Each id is looked up with queryForId inside one callBatchTasks call. Ids with no row
            // are left out, so the map can be smaller than the list. A null list, or a null
            // element that fails unboxing to long, throws inside the loop, and the method then
            // returns null.
            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    for (long threadId : finalThreads) {
                        DBBarThreadInfo threadInfo =  finalDao.queryForId(threadId);
                        if (threadInfo != null) {
                            resultCopy.put(threadId, threadInfo);
                        }
                    }

                    return null;
                }
            });
        } catch (Exception e) {
            Logger.log(e);
            result = null;
        }

        return result;
    }

    public DBBarThreadInfo getOrCreate(long threadId) {
        DBBarThreadInfo result = null;
        try {
            DBBarThreadInfo threadInfo = new DBBarThreadInfo(threadId);
            // Returns the stored thread when this id exists; otherwise it inserts the new object
            // and returns it. The result is null on failure.
            result = getDao().createIfNotExists(threadInfo);
        } catch (SQLException e) {
            Logger.log(e);
        }

        return result;
    }

    public void createOrUpdateThreads(final List<DBBarThreadInfo> arrayList) {
        // Null or empty lists return before any database access.
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }

        try {
            Dao<DBBarThreadInfo, Long> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    for (DBBarThreadInfo threadInfo : arrayList) {
                        getDao().createOrUpdate(threadInfo);
                    }

                    return null;
                }
            });
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public @Nullable List<DBBarThreadInfo> getThreadList(List<Long> threadIds) {
        List<DBBarThreadInfo> result = null;

        try {
            QueryBuilder<DBBarThreadInfo, Long> qb = getDao().queryBuilder();
            // Rows whose thread_id is in the list, unordered; ids without a row are simply absent.
            qb.where().in("thread_id", threadIds);
            result = qb.query();
        } catch (SQLException e) {
            Logger.log(e);
        }

        return result;
    }

    @Nullable public HashMap<Long, DBBarThreadInfo> getThreadsHash(Collection<Long> threadIds) {
        HashMap<Long, DBBarThreadInfo> result = null;
        // Null or empty input returns null here, not an empty map.
        if (null == threadIds || 0 == threadIds.size()) {
            return result;
        }

        try {
            result = new HashMap<>();
            QueryBuilder<DBBarThreadInfo, Long> qb = getDao().queryBuilder();
            qb.where().in("thread_id", threadIds);
            List<DBBarThreadInfo> threadInfos = qb.query();
            // Keys come from each row's getThreadId, so ids without a row are absent. On any
            // exception the partly filled map is dropped and null is returned.
            for (DBBarThreadInfo threadInfo : threadInfos) {
                result.put(threadInfo.getThreadId(), threadInfo);
            }
        } catch (Exception e) {
            Logger.log(e);
            result = null;
        }

        return result;
    }

    /**
     * Marks the thread deleted (status 1) and keeps the row, so get still returns it.
     */
    public void logicDelete(long threadId) {
        try {
            UpdateBuilder<DBBarThreadInfo, Long> updateBuilder = getDao().updateBuilder();
            updateBuilder.where().eq(DBBarThreadInfo.FIELD_NAME_THREAD_ID, threadId);
            updateBuilder.updateColumnValue(DBBarThreadInfo.FIELD_NAME_STATUS, 1);
            updateBuilder.update();
        } catch (SQLException e) {
            Logger.log(e);
        }
    }

    public void save(final DBBarThreadInfo threadInfo) {
        try {
            getDao().createOrUpdate(threadInfo);
        } catch (SQLException e) {
            Logger.log(e);
        }
    }

    /**
     * 获取需要服务器拉取最后点赞状态的帖子信息
     */
    public @Nullable List<DBBarThreadInfo> getThreadLikeDefaultList(List<Long> threadIds) {
        List<DBBarThreadInfo> result = null;

        if (null == threadIds || threadIds.isEmpty()) {
            return result;
        }

        try {
            QueryBuilder<DBBarThreadInfo, Long> qb = getDao().queryBuilder();
            // Among the given ids, only threads whose liked column still equals LIKE_DEFAULT are
            // returned; null or empty input returns null.
            qb.where().in(DBBarThreadInfo.FIELD_NAME_THREAD_ID, threadIds)
                    .and().eq(DBBarThreadInfo.FIELD_NAME_LIKED, DBBarThreadInfo.LIKE_DEFAULT);
            result = qb.query();
        } catch (SQLException e) {
            Logger.log(e);
        }

        return result;
    }
}
