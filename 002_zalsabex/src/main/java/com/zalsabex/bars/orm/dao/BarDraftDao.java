/*
 * Finds, deletes and saves drafts through a dao from BaseInfoDao, telling three kinds apart by how
 * the bar, thread and post columns are matched. A new-thread draft is the bar's row with thread id
 * -1. A new-post draft is the row for a bar and thread with post id -1. An edit draft matches all
 * three ids exactly. Getters return the first matching row or null, deletes remove every matching
 * row, and any SQLException is dropped.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarDraft;
import com.zalsabex.club.orm.dao.BaseInfoDao;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class BarDraftDao extends BaseInfoDao<DBBarDraft, Integer> {

    public BarDraftDao(DatabaseHelper helper) {
        super(helper, DBBarDraft.class);
    }

    public DBBarDraft getNewThreadDraft(int barId) {
        DBBarDraft barDraft = null;
        try {
            Dao<DBBarDraft, Integer> dao = getDao();
            QueryBuilder<DBBarDraft, Integer> builder = dao.queryBuilder();
            Where<DBBarDraft, Integer> where = builder.where();
            where.eq(DBBarDraft.FIELD_BAR_ID, barId).and().eq(DBBarDraft.FIELD_THREAD_ID, -1L);
            List<DBBarDraft> list = where.query();
            if (list != null && list.size() > 0) {
                // When several rows match, only the first one the query returns is used.
                barDraft = list.get(0);
            }
        } catch (SQLException e) {
        }
        return barDraft;
    }

    public DBBarDraft getNewPostDraft(int barId, long threadId) {
        DBBarDraft barDraft = null;
        try {
            Dao<DBBarDraft, Integer> dao = getDao();
            QueryBuilder<DBBarDraft, Integer> builder = dao.queryBuilder();
            Where<DBBarDraft, Integer> where = builder.where();
            where.eq(DBBarDraft.FIELD_BAR_ID, barId).and().eq(DBBarDraft.FIELD_THREAD_ID, threadId).and()
                    .eq(DBBarDraft.FIELD_POST_ID, -1L);
            List<DBBarDraft> list = where.query();
            if (list != null && list.size() > 0) {
                barDraft = list.get(0);
            }
        } catch (SQLException e) {
        }
        return barDraft;
    }

    /**
     * Called with postId -1, this finds the same row as getNewPostDraft.
     */
    public DBBarDraft getEditThreadPostDraft(int barId, long threadId, long postId) {
        DBBarDraft barDraft = null;
        try {
            Dao<DBBarDraft, Integer> dao = getDao();
            QueryBuilder<DBBarDraft, Integer> builder = dao.queryBuilder();
            Where<DBBarDraft, Integer> where = builder.where();
            where.eq(DBBarDraft.FIELD_BAR_ID, barId).and().eq(DBBarDraft.FIELD_THREAD_ID, threadId).and()
                    .eq(DBBarDraft.FIELD_POST_ID, postId);
            List<DBBarDraft> list = where.query();
            if (list != null && list.size() > 0) {
                barDraft = list.get(0);
            }
        } catch (SQLException e) {
        }
        return barDraft;
    }

    /**
     * Deletes every row that getNewThreadDraft could return for the bar, not only the first.
     */
    public void deleteNewThreadDraft(int barId) {
        try {
            Dao<DBBarDraft, Integer> dao = getDao();

            DeleteBuilder<DBBarDraft, Integer> deleteBuilder = dao.deleteBuilder();
            Where<DBBarDraft, Integer> where = deleteBuilder.where();

            where.eq(DBBarDraft.FIELD_BAR_ID, barId).and().eq(DBBarDraft.FIELD_THREAD_ID, -1L);
            deleteBuilder.delete();
        } catch (SQLException e) {
        }
    }

    public void deleteNewPostDraft(int barId, long threadId) {
        try {
            Dao<DBBarDraft, Integer> dao = getDao();

            DeleteBuilder<DBBarDraft, Integer> deleteBuilder = dao.deleteBuilder();
            Where<DBBarDraft, Integer> where = deleteBuilder.where();

            where.eq(DBBarDraft.FIELD_BAR_ID, barId).and().eq(DBBarDraft.FIELD_THREAD_ID, threadId).and()
                    .eq(DBBarDraft.FIELD_POST_ID, -1L);
            deleteBuilder.delete();
        } catch (SQLException e) {
        }
    }

    /**
     * Matches the same three columns as getEditThreadPostDraft, so a post id of -1 removes the
     * new-post draft instead.
     */
    public void deleteEditThreadPostDraft(int barId, long threadId, long postId) {
        try {
            Dao<DBBarDraft, Integer> dao = getDao();

            DeleteBuilder<DBBarDraft, Integer> deleteBuilder = dao.deleteBuilder();
            Where<DBBarDraft, Integer> where = deleteBuilder.where();

            where.eq(DBBarDraft.FIELD_BAR_ID, barId).and().eq(DBBarDraft.FIELD_THREAD_ID, threadId).and()
                    .eq(DBBarDraft.FIELD_POST_ID, postId);
            deleteBuilder.delete();
        } catch (SQLException e) {
        }
    }

    /**
     * Upserts by the draft's id; the getters above find it again by its bar, thread and post
     * columns.
     */
    public void save(DBBarDraft barDraft) {
        try {
            Dao<DBBarDraft, Integer> dao = getDao();
            dao.createOrUpdate(barDraft);
        } catch (SQLException e) {
        }
    }
}
