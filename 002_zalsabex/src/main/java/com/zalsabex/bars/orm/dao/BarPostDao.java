/*
 * Caches bar posts keyed by post id through an ORMLite Dao from BarBaseDao. Single-row methods
 * wrap queryForId, createIfNotExists and createOrUpdate. List methods run their per-row calls
 * inside one callBatchTasks, and logicDelete only marks a post's status column. Errors are caught
 * and turned into null or no change.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class BarPostDao extends BarBaseDao<DBBarPostInfo, Long> {

    public BarPostDao(DatabaseHelper helper) {
        super(helper, DBBarPostInfo.class);
    }

    public void save(DBBarPostInfo post) {
        try {
            getDao().createOrUpdate(post);
        } catch (SQLException e) {
        }
    }

    /**
     * Marks rather than removes: every row with this post id gets status 1 and stays in the table.
     */
    public void logicDelete(long postId) {
        try {
            UpdateBuilder<DBBarPostInfo, Long> updateBuilder = getDao().updateBuilder();
            updateBuilder.where().eq(DBBarPostInfo.FIELD_NAME_POST_ID, postId);
            updateBuilder.updateColumnValue(DBBarPostInfo.FIELD_NAME_STATUS, 1);
            updateBuilder.update();
        } catch (SQLException e) {
        }
    }

    public DBBarPostInfo get(long postId) {
        DBBarPostInfo post = null;
        try {
            post = getDao().queryForId(postId);
        } catch (SQLException e) {
        }
        return post;
    }

    /**
     * Inserts a new row for postId only if none exists. Returns the stored row when one is
     * present, the new object otherwise, and null on failure.
     */
    public DBBarPostInfo getOrCreate(long postId) {
        DBBarPostInfo post = null;
        try {
            DBBarPostInfo dbBarPost = new DBBarPostInfo(postId);
            post = getDao().createIfNotExists(dbBarPost);
        } catch (SQLException e) {
        }
        return post;
    }

    /**
     * Looks up each id in one batch and keys the map by the requested id; ids with no row are
     * simply absent. A null or empty input and any exception both give null, not an empty map.
     */
    public HashMap<Long, DBBarPostInfo> get(final List<Long> postIds) {
        if (postIds == null || postIds.size() <= 0)
            return null;
        final HashMap<Long, DBBarPostInfo> posts = new HashMap<Long, DBBarPostInfo>();

        try {
            final Dao<DBBarPostInfo, Long> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    for (Long id : postIds) {
                        DBBarPostInfo post = dao.queryForId(id);
                        if (post != null) {
                            posts.put(id, post);
                        }
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            return null;
        }
        return posts;
    }

    /**
     * A null or empty list returns before touching the database; otherwise each post is upserted
     * in one batch and any exception is ignored.
     */
    public void createOrUpdate(final List<DBBarPostInfo> posts) {
        if (posts == null || posts.size() <= 0)
            return;
        try {
            final Dao<DBBarPostInfo, Long> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    for (DBBarPostInfo post : posts) {
                        dao.createOrUpdate(post);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
        }
    }

}
