/*
 * Stores post rows keyed by a long post id and offers two ways to remove one. logicDelete keeps
 * the row and flags it through setStatusDeleted, while physicalDelete removes the row. Batch
 * writes through createOrUpdate(List) reset each post with setStatusNormal before saving.
 * get(List) builds an id-to-post map by calling getOrCreate for each id, so reading a list can
 * insert rows. SQLExceptions are logged and leave the starting value, null, as the result.
 */
package com.zalsabex.bars.orm.dao;

import android.support.annotation.Nullable;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.veltenex.log.Logger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class BarPostDao extends BarBaseDao<DBBarPostInfo, Long> {

    public BarPostDao(DatabaseHelper helper) {
        super(helper, DBBarPostInfo.class);
    }

    public void save(final DBBarPostInfo post) {
        try {
            getDao().createOrUpdate(post);
        } catch (SQLException e) {
            Logger.log(e);
        }
    }

    public void logicDelete(long postId) {
        try {
            Dao<DBBarPostInfo, Long> dao = getDao();
            // Read-modify-write: the row is loaded, its status is changed in memory, and it is
            // written back with update; an unknown id does nothing.
            DBBarPostInfo post = dao.queryForId(postId);
            if (post != null) {
                post.setStatusDeleted();
                dao.update(post);
            }
        } catch (SQLException e) {
            Logger.log(e);
        }

    }

    public void physicalDelete(long postId) {
        try {
            Dao<DBBarPostInfo, Long> dao = getDao();
            dao.deleteById(postId);
        } catch (SQLException e) {
            Logger.log(e);
        }

    }

    public @Nullable DBBarPostInfo get(long postId) {
        DBBarPostInfo result = null;
        try {
            result = getDao().queryForId(postId);
        } catch (SQLException e) {
            Logger.log(e);
        }

        return result;
    }

    public @Nullable DBBarPostInfo getFirstFloor(long threadId) {
        DBBarPostInfo result = null;
        try {
            // Returns the post of this thread whose index column is 1; queryForFirst gives null if
            // no such post is stored.
            result = getDao().queryBuilder().where()
                    .eq("thread_id", threadId)
                    .and()
                    .eq("index", 1)
                    .queryForFirst();
        } catch (SQLException e) {
            Logger.log(e);
        }

        return result;
    }

    public DBBarPostInfo getOrCreate(long postId) {
        DBBarPostInfo result = null;
        try {
            DBBarPostInfo threadInfo = new DBBarPostInfo(postId);
            // Returns the stored row when this id exists; otherwise it inserts the new object and
            // returns it.
            result = getDao().createIfNotExists(threadInfo);
        } catch (SQLException e) {
            Logger.log(e);
        }

        return result;
    }

    public HashMap<Long, DBBarPostInfo> get(final List<Long> postIds) {
        HashMap<Long, DBBarPostInfo> result = null;

        // Null or empty input yields an empty map, never null; a failure of the batch yields null
        // instead.
        if(postIds != null && postIds.size() > 0) {
            result = new HashMap<>();
            // An effectively final alias lets the anonymous Callable fill the map that is
            // returned.
            final HashMap<Long, DBBarPostInfo> resultCopy = result;

            try {
                Dao<DBBarPostInfo, Long> dao = getDao();
                dao.callBatchTasks(new Callable<Void>() {

                    @Override
                    public Void call() throws Exception {
                        for (Long postId : postIds) {
                            // getOrCreate catches its own SQLException, so an id that fails is
                            // stored with a null value instead of stopping the loop. For example,
                            // ids 5 and 9 give a map with keys 5 and 9 even when neither post was
                            // stored before.
                            DBBarPostInfo threadInfo = getOrCreate(postId);
                            resultCopy.put(postId, threadInfo);
                        }

                        return null;
                    }
                });
            } catch (Exception e) {
                Logger.log(e);
                result = null;
            }
        } else {
            result = new HashMap<>();
        }

        return result;
    }

    public void createOrUpdate(final List<DBBarPostInfo> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        try {
            Dao<DBBarPostInfo, Long> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    for (DBBarPostInfo info : list) {
                        // Because every incoming post gets the normal status before saving, a post
                        // that logicDelete flagged earlier takes the normal status again when it
                        // arrives in a batch.
                        info.setStatusNormal();
                        getDao().createOrUpdate(info);
                    }

                    return null;
                }
            });
        } catch (Exception e) {
            Logger.log(e);
        }
    }

}
