/*
 * Keeps comments in a table keyed by a long comment id, with lookups, upserts and deletes through
 * the ORMLite dao from BarBaseDao. getNotExistOrNotValidIdList splits a batch of ids by whether
 * each is stored and which status it has. getFirstAndLastTwoInDB finds a post's first stored
 * comment and its last two. Each method swallows its exception, so reads return null and writes
 * stop silently.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public class BarCommentDao extends BarBaseDao<DBBarCommentInfo, Long> {

    public BarCommentDao(DatabaseHelper helper) {
        super(helper, DBBarCommentInfo.class);
    }

    public DBBarCommentInfo get(long commentId) {
        DBBarCommentInfo commentInfo = null;
        try {
            Dao<DBBarCommentInfo, Long> dao = getDao();
            commentInfo = dao.queryForId(commentId);
        } catch (SQLException e) {
        }
        return commentInfo;
    }

    public void save(DBBarCommentInfo comment) {
        try {
            Dao<DBBarCommentInfo, Long> dao = getDao();
            dao.createOrUpdate(comment);
        } catch (SQLException e) {
        }
    }

    /**
     * Returns the ids whose stored status differs from DBBarCommentInfo.STATUS_LOCAL_CREATED,
     * followed by the ids with no row at all. Example: ids 5, 6 and 7, where 5 is stored with that
     * status, 6 with another status and 7 is absent, give [6, 7]. Returns null if the query or the
     * batch fails.
     */
    public ArrayList<Long> getNotExistOrNotValidIdList(final Long[] commentIds) {
        try {
            final Dao<DBBarCommentInfo, Long> dao = getDao();
            final ArrayList<Long> result = new ArrayList<Long>();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    QueryBuilder<DBBarCommentInfo, Long> queryBuilder = dao.queryBuilder();
                    queryBuilder.selectColumns(DBBarCommentInfo.FIELD_NAME_COMMENT_ID, DBBarCommentInfo.FIELD_NAME_STATUS);
                    queryBuilder.where().in(DBBarCommentInfo.FIELD_NAME_COMMENT_ID, commentIds);
                    // Raw rows hold the selected columns as strings, in the order chosen above:
                    // comment id, then status.
                    GenericRawResults<String[]> raw = queryBuilder.queryRaw();
                    final ArrayList<Long> exists = new ArrayList<Long>();

                    for (String[] item : raw) {
                        long commentId = Long.parseLong(item[0]);
                        exists.add(commentId);
                        // A status that does not parse as an int, including a null column, leaves
                        // the id counted as stored but keeps it out of the result.
                        try {
                            int status = Integer.parseInt(item[1]);
                            if (status != DBBarCommentInfo.STATUS_LOCAL_CREATED) {
                                result.add(commentId);
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                    // A requested id that is not stored and appears twice in commentIds is added
                    // to the result twice.
                    for (Long id : commentIds) {
                        if (!exists.contains(id)) {
                            result.add(id);
                        }
                    }
                    return null;
                }
            });
            return result;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Inserts a fresh bean for the id only when no row has it; otherwise returns the stored row
     * unchanged. Returns null on SQLException.
     */
    public DBBarCommentInfo getOrCreate(long commentId) {
        DBBarCommentInfo commentInfo = null;
        try {
            Dao<DBBarCommentInfo, Long> dao = getDao();
            DBBarCommentInfo newInfo = new DBBarCommentInfo(commentId);
            commentInfo = dao.createIfNotExists(newInfo);
        } catch (SQLException e) {
        }
        return commentInfo;
    }

    public void delete(long commentId) {
        try {
            Dao<DBBarCommentInfo, Long> dao = getDao();
            dao.deleteById(commentId);
        } catch (SQLException e) {
        }
    }

    /**
     * The ids of the post's first stored comment and of its last two (the ones a post shows as
     * its brief comments). Null on failure.
     */
    public Set<Long> getFirstAndLastTwoInDB(long postId) {
        try {
            Dao<DBBarCommentInfo, Long> dao = getDao();
            Set<Long> result = new HashSet<Long>();
            QueryBuilder<DBBarCommentInfo, Long> first = dao.queryBuilder();
            // Only the comment id column is selected, so the returned beans carry just their ids.
            first.selectColumns(DBBarCommentInfo.FIELD_NAME_COMMENT_ID)
                    .orderBy(DBBarCommentInfo.FIELD_NAME_COMMENT_ID, true).limit(1L)
                    .where().eq(DBBarCommentInfo.FIELD_NAME_POST_ID, postId);
            for (DBBarCommentInfo info : first.query()) {
                result.add(info.getCommentId());
            }
            // The two queries can overlap and the set drops repeats. For comments 10, 11, 12 and
            // 13 the result is {10, 12, 13}. A post with one or two stored comments yields just
            // those ids.
            QueryBuilder<DBBarCommentInfo, Long> last = dao.queryBuilder();
            last.selectColumns(DBBarCommentInfo.FIELD_NAME_COMMENT_ID)
                    .orderBy(DBBarCommentInfo.FIELD_NAME_COMMENT_ID, false).limit(2L)
                    .where().eq(DBBarCommentInfo.FIELD_NAME_POST_ID, postId);
            for (DBBarCommentInfo info : last.query()) {
                result.add(info.getCommentId());
            }
            return result;
        } catch (SQLException e) {
        }
        return null;
    }

    /**
     * Sorted by ascending comment id; ids that are not stored are simply absent, so the list can
     * be shorter than the array.
     */
    public List<DBBarCommentInfo> get(Long[] commentIds) {
        List<DBBarCommentInfo> list = null;
        try {
            Dao<DBBarCommentInfo, Long> dao = getDao();

            QueryBuilder<DBBarCommentInfo, Long> queryBuilder = dao.queryBuilder();
            queryBuilder.orderBy(DBBarCommentInfo.FIELD_NAME_COMMENT_ID, true);
            Where<DBBarCommentInfo, Long> where = queryBuilder.where();

            where.in(DBBarCommentInfo.FIELD_NAME_COMMENT_ID, Arrays.asList(commentIds));
            list = where.query();
        } catch (SQLException e) {
        }
        return list;
    }

    /**
     * Same lookup without ordering, so rows come back in whatever order the database returns them.
     */
    public List<DBBarCommentInfo> get(List<Long> commentIds) {
        List<DBBarCommentInfo> list = null;
        try {
            Dao<DBBarCommentInfo, Long> dao = getDao();

            Where<DBBarCommentInfo, Long> where = dao.queryBuilder().where();

            where.in(DBBarCommentInfo.FIELD_NAME_COMMENT_ID, commentIds);
            list = where.query();
        } catch (SQLException e) {
        }
        return list;
    }

    /**
     * Upserts every comment inside one callBatchTasks call; an exception stops at that element and
     * is dropped.
     */
    public void createOrUpdate(final List<DBBarCommentInfo> commentInfos) {
        try {
            final Dao<DBBarCommentInfo, Long> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (DBBarCommentInfo info : commentInfos) {
                        dao.createOrUpdate(info);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
        }
    }
}
