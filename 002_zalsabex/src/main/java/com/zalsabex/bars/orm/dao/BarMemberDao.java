/*
 * Reads and writes bar membership rows through an ORMLite Dao obtained from BarBaseDao, where each
 * row's long primary key is built from a bar id and a user id. Lookups by that pair go through
 * get(int,int) to the private queryForId wrapper. List queries filter on the bar_id, user_id, role
 * and status columns, and most of them leave out rows whose role is -1 or whose status is not 0.
 * Every method catches its own exceptions, so callers see null, -1 or an unchanged table instead
 * of an error, and list writes run inside one callBatchTasks call.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.veltenex.b.a;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class BarMemberDao extends BarBaseDao<DBBarMemberInfo, Long> {

    public BarMemberDao(DatabaseHelper helper) {
        super(helper, DBBarMemberInfo.class);
    }

    /**
     * Returns the row whose primary key equals id, or null when no row matches (ORMLite's
     * queryForId gives null for a missing key) or when the query throws.
     */
    private DBBarMemberInfo get(long id) {
        DBBarMemberInfo member = null;
        try {
            member = getDao().queryForId(id);
        } catch (SQLException e) {
        }
        return member;
    }

    public DBBarMemberInfo get(int barId, int userId) {
        // Both ids are folded into the single long key the table uses, so a member is found only
        // with the same barId and userId pair it was stored under.
        long compositeId = DBBarMemberInfo.composeId(barId, userId);
        return get(compositeId);
    }

    /**
     * Same lookup as get(int,int), but a row whose status is anything other than 0 is reported as
     * null, so callers cannot tell it from a missing row.
     */
    public DBBarMemberInfo getValid(int barId, int userId) {
        DBBarMemberInfo member = get(barId, userId);
        if (member != null && member.getStatus() == 0)
            return member;
        return null;
    }

    /**
     * Returns the rows of one bar whose user_id is in userIdList, with no filter on role or
     * status; null if the query fails.
     */
    public List<DBBarMemberInfo> getList(int barId, List<Integer> userIdList) {
        List<DBBarMemberInfo> result = null;
        try {
            result = getDao().queryBuilder().where().eq("bar_id", barId).and().in("user_id", userIdList)
                    .query();
        } catch (SQLException e) {
        }
        return result;
    }

    /**
     * Returns this user's rows whose bar_id is in barIdList but not in exceptBarIdList, dropping
     * role -1 and keeping status 0, sorted by score from highest to lowest. Example: barIdList
     * [1,2,3] with exceptBarIdList [2] leaves at most the rows for bars 1 and 3.
     */
    public List<DBBarMemberInfo> getList(List<Integer> barIdList, List<Integer> exceptBarIdList, int userId) {
        List<DBBarMemberInfo> result = null;
        try {
            result = getDao().queryBuilder().orderBy("score", false).where()
                    .in("bar_id", barIdList).and()
                    .notIn("bar_id", exceptBarIdList).and().eq("user_id", userId).and()
                    .notIn("role", -1).and().eq("status", 0).query();
        } catch (SQLException e) {
        }
        return result;
    }

    public List<DBBarMemberInfo> getBarMembers(int barId) {
        List<DBBarMemberInfo> result = null;
        try {
            result = getDao().queryBuilder().where().eq("bar_id", barId).and().notIn("role", -1)
                    .and().eq("status", 0).query();
        } catch (SQLException e) {
        }
        return result;
    }

    /**
     * Returns the user id from the first row of the bar with role 1. It gives -1 both when no such
     * row exists and when the query fails, and it does not check status.
     */
    public int getBarOwner(int barId) {
        int result = -1;
        try {
            DBBarMemberInfo info = getDao().queryBuilder().where().eq("bar_id", barId).and().eq("role", 1).queryForFirst();
            result = info == null ? -1 : info.getUserId();
        } catch (SQLException e) {
        }
        return result;
    }

    /**
     * Returns the bar's status-0 rows whose role is 1 or 2, sorted ascending by role so that role
     * 1 rows come before role 2 rows.
     */
    public List<DBBarMemberInfo> getOwnerAndAdmins(int barId) {
        List<DBBarMemberInfo> result = null;
        try {
            QueryBuilder<DBBarMemberInfo, Long> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("bar_id", barId).and().in("role", 1, 2).and().eq("status", 0);
            result = queryBuilder.orderBy("role", true).query();
        } catch (SQLException e) {
        }
        return result;
    }

    public List<DBBarMemberInfo> getMyBars() {
        // The long value is narrowed to int before the query, so only its low 32 bits reach the
        // user_id comparison.
        long userId = a.p;
        return getBars((int) userId);
    }

    /**
     * Returns all of the user's status-0 rows outside role -1, highest score first; null if the
     * query fails.
     */
    public List<DBBarMemberInfo> getBars(int userId) {
        List<DBBarMemberInfo> result = null;
        try {
            QueryBuilder<DBBarMemberInfo, Long> qb = getDao().queryBuilder();
            qb.where().eq("user_id", userId).and().notIn("role", -1).and().eq("status", 0);
            result = qb.orderBy("score", false).query();
        } catch (SQLException e) {
        }
        return result;
    }

    /**
     * Removes every row of this user whose bar_id is not in idList, so afterwards only bars named
     * in idList remain for that user. Rows of other users are untouched.
     */
    public void deleteOthersExcept(List<Integer> idList, int userId) {
        try {
            DeleteBuilder<DBBarMemberInfo, Long> deleteBuilder = getDao().deleteBuilder();
            deleteBuilder.where().eq("user_id", userId).and().notIn("bar_id", idList);
            deleteBuilder.delete();
        } catch (SQLException e) {
        }
    }

    /**
     * Inserts each member, or updates the row with the same id, inside one callBatchTasks call.
     * Any exception, including one from a single row, ends the loop and is caught, so the rest of
     * the list is not written.
     */
    public void createOrUpdateBarMembers(final List<DBBarMemberInfo> members) {
        try {
            final Dao<DBBarMemberInfo, Long> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    for (DBBarMemberInfo member : members) {
                        dao.createOrUpdate(member);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Single-row upsert by primary key, the same in effect as save below.
     */
    public void createOrUpdate(DBBarMemberInfo member) {
        try {
            getDao().createOrUpdate(member);
        } catch (SQLException e) {
        }
    }

    /**
     * Inserts only the members whose id is not yet stored; existing rows keep their values. Runs
     * as one batch and stops silently at the first exception.
     */
    public void createIfNotExists(final List<DBBarMemberInfo> members) {
        try {
            final Dao<DBBarMemberInfo, Long> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    for (DBBarMemberInfo member : members) {
                        dao.createIfNotExists(member);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Upsert by primary key; a failure leaves the table unchanged and is not reported.
     */
    public void save(DBBarMemberInfo member) {
        try {
            getDao().createOrUpdate(member);
        } catch (SQLException e) {
        }
    }

    /**
     * Builds a fresh row for the pair and inserts it only if its id is absent. ORMLite returns the
     * stored row when one exists, so an existing member comes back with its saved fields. Returns
     * null on failure.
     */
    public DBBarMemberInfo getOrCreate(int barId, int userId) {
        DBBarMemberInfo member = null;
        try {
            DBBarMemberInfo info = new DBBarMemberInfo(barId, userId);
            member = getDao().createIfNotExists(info);
        } catch (SQLException e) {
        }
        return member;
    }

    public List<Integer> getMemberIds(int barId) {
        List<Integer> userIds = null;
        try {
            // Selects only the user_id column, as raw strings, from the bar's status-0 rows
            // outside role -1.
            GenericRawResults<String[]> results = getDao().queryBuilder().selectColumns("user_id").where().eq("bar_id", barId).and()
                    .notIn("role", -1).and().eq("status", 0).queryRaw();
            // The list is created only after the query succeeds, so a failed query returns null
            // rather than an empty list.
            userIds = new ArrayList<Integer>();
            Iterator<String[]> res = results.iterator();
            while (res.hasNext()) {
                String[] values = res.next();
                // Each raw row holds one column, so values[0] is the user_id text converted back
                // to int.
                userIds.add(Integer.parseInt(values[0]));
            }
        } catch (SQLException e) {
            userIds = null;
        }
        return userIds;
    }

}
