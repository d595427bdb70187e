/*
 * Reads and writes bar membership rows through the ORMLite Dao from BarBaseDao's getDao(). Each
 * row is keyed by one long id that DBBarMemberInfo.composeId builds from a bar id and a user id.
 * Key lookups (get, getValid, delete) use that composed id, while list queries filter on the
 * bar_id, user_id, role and status columns. Most list queries count a member as active only when
 * role is not -1 and status is 0. Each method catches SQLException, logs it through Logger and
 * returns its starting value, usually null, so callers must handle null lists. getMyBars also asks
 * BarInfoDao from DatabaseManager about each bar and drops memberships whose bar row is invalid or
 * deleted.
 */
package com.zalsabex.bars.orm.dao;

import android.support.annotation.Nullable;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BarMemberDao extends BarBaseDao<DBBarMemberInfo, Long> {


    public BarMemberDao(DatabaseHelper helper) {
        super(helper, DBBarMemberInfo.class);
    }

    /**
     * Primary-key lookup used by the public get: queryForId gives null when no row has this id,
     * and a failed query also yields null after logging.
     */
    private @Nullable
    DBBarMemberInfo get(long id) {
        DBBarMemberInfo result = null;
        try {
            result = getDao().queryForId(id);
        } catch (SQLException e) {
            Logger.log(e);
        }

        return result;
    }

    public @Nullable
    DBBarMemberInfo get(int barId, int userId) {
        // Builds the composite key that delete also uses, so both address the same row for one bar
        // and user pair.
        long id = DBBarMemberInfo.composeId(barId, userId);
        return get(id);
    }

    /**
     * 获取member，如果status不为0，则认为不是有效member，返回null
     */
    public @Nullable
    DBBarMemberInfo getValid(int barId, int userId) {
        DBBarMemberInfo result = get(barId, userId);
        if (result != null) {
            if (result.getStatus() != 0) {
                result = null;
            }
        }
        return result;
    }

    /**
     * Members of one bar among the given user ids, unordered; the result is null only when the
     * query throws.
     */
    public List<DBBarMemberInfo> getList(int barId, List<Integer> userIds) {
        List<DBBarMemberInfo> result = null;
        try {
            QueryBuilder<DBBarMemberInfo, Long> qb = getDao().queryBuilder();
            qb.where().eq("bar_id", barId).and()
                .in("user_id", userIds);
            result = qb.query();
        } catch (SQLException e) {
            Logger.log(e);
        }
        return result;
    }

    public @Nullable
    List<DBBarMemberInfo> getList(List<Integer> barIds, List<Integer> exclude, int userId) {
        List<DBBarMemberInfo> result = null;
        try {
            // Rows for this user whose bar_id is in barIds but not in exclude, skipping role -1
            // and nonzero status, highest score first.
            result = getDao().queryBuilder().orderBy("score", false).where()
                    .in("bar_id", barIds).and()
                    .notIn("bar_id", exclude).and()
                    .eq("user_id", userId).and()
                    .notIn("role", -1).and()
                    .eq("status", 0)
                    .query();
        } catch (SQLException e) {
            Logger.log(e);
        }
        return result;
    }

    /**
     * 获取吧成员列表
     *
     * @param barId 吧ID
     * @param limit 最多返回的成员数
     */
    public @Nullable
    List<DBBarMemberInfo> getBarMembers(int barId, long limit) {
        List<DBBarMemberInfo> result = null;
        try {
            QueryBuilder<DBBarMemberInfo, Long> query = getDao().queryBuilder();

            // The where clause runs before the limit, so the result holds the first limit active
            // members by ascending id, not the first limit rows of the bar.
            query.orderBy("id", true).limit(limit);
            query.where()
                    .eq("bar_id", barId).and()
                    .notIn("role", -1).and() //get only valid
                    .eq("status", 0);
            result = query.query();

        } catch (SQLException e) {
            Logger.log(e);
        }
        return result;
    }

    public int getBarOwner(int barId) {
        int result = -1;

        try {
            // queryForFirst takes one row with role 1 for the bar and does not check status; its
            // user id is returned, or -1 when no such row exists or the query fails.
            DBBarMemberInfo bean =
                    getDao().queryBuilder().where()
                            .eq("bar_id", barId).and()
                            .eq("role", 1)
                            .queryForFirst();
            result = bean == null ? -1 : bean.getUserId();
        } catch (SQLException e) {
            Logger.log(e);
        }

        return result;
    }

    public List<DBBarMemberInfo> getOwnerAndAdmins(int barId) {
        List<DBBarMemberInfo> result = null;

        try {
            QueryBuilder<DBBarMemberInfo, Long> qb = getDao().queryBuilder();

            // Rows with role 1 or 2 and status 0; ordering by role ascending puts role 1 rows
            // before role 2 rows.
            qb.where().eq("bar_id", barId).and()
                .in("role", 1, 2).and()
                .eq("status", 0);
            qb.orderBy("role", true);

            result = qb.query();
        } catch (SQLException e) {
            Logger.log(e);
        }

        return result;
    }


    /**
     * 获取吧member列表，排除role=-1及所在吧无效或已删除的记录
     */
    public List<DBBarMemberInfo> getMyBars() {
        List<DBBarMemberInfo> result = null;
        try {
            QueryBuilder<DBBarMemberInfo, Long> qb = getDao().queryBuilder();

            // The user id comes from AppConfig.counter rather than from a parameter, and the rows
            // are sorted by score, highest first.
            qb.where().eq("user_id", AppConfig.counter).and()
                    .notIn("role", -1).and()
                    .eq("status", 0);
            qb.orderBy("score", false);
            List<DBBarMemberInfo> total = qb.query();
            result = new ArrayList<>();
            // Each membership is checked against BarInfoDao.getOrCreate for its bar id and kept
            // only when that call returns a non-null row that is valid and not deleted; the score
            // order from the query is preserved in the filtered list.
            BarInfoDao barInfoDao = DatabaseManager.getInstance().getBarInfoDao();
            for (DBBarMemberInfo memberInfo : total) {
                DBBarInfo barDBInfo = barInfoDao.getOrCreate(memberInfo.getBarId());
                if ( barDBInfo != null && barDBInfo.isValid()
                    && !barDBInfo.isDeleted()) {
                    result.add(memberInfo);
                }
            }
        } catch (SQLException e) {
            Logger.log(e);
        }
        return result;
    }

    public void delete(int barId, int userId) {
        try {
            long id = DBBarMemberInfo.composeId(barId, userId);
            // deleteById with the composite key removes at most one row; an id with no row deletes
            // nothing.
            getDao().deleteById(id);
        } catch (SQLException e) {
            Logger.log(e);
        }
    }

    public void deleteOthersExcept(List<Integer> barIds, int userId) {
        try {
            // Removes every membership of userId whose bar_id is not in barIds; rows of other
            // users are left alone.
            DeleteBuilder<DBBarMemberInfo, Long> db = getDao().deleteBuilder();
            db.where().eq("user_id", userId)
                    .and()
                    .notIn("bar_id", barIds);
            db.delete();
        } catch (SQLException e) {
            Logger.log(e);
        }
    }

    public void createOrUpdateBarMembers(final List<DBBarMemberInfo> arrayList) {
        try {
            Dao<DBBarMemberInfo, Long> dao = getDao();
            // All createOrUpdate calls run inside one callBatchTasks call, which groups the writes
            // instead of committing each one separately. Any exception, including one raised by a
            // null list, is caught here and only logged.
            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    for (DBBarMemberInfo memberInfo : arrayList) {
                        getDao().createOrUpdate(memberInfo);
                    }

                    return null;
                }
            });
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public void createOrUpdate(final DBBarMemberInfo beanMemberInfo) {
        try {
            getDao().createOrUpdate(beanMemberInfo);
        } catch (SQLException e) {
            Logger.log(e);
        }
    }

    public void createIfNotExists(final List<DBBarMemberInfo> arrayList) {
        try {
            Dao<DBBarMemberInfo, Long> dao = getDao();
            // createIfNotExists leaves existing rows as they are and inserts only members whose id
            // is not yet stored.
            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    for (DBBarMemberInfo memberInfo : arrayList) {
                        getDao().createIfNotExists(memberInfo);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public void save(final DBBarMemberInfo info) {
        try {
            getDao().createOrUpdate(info);
        } catch (SQLException e) {
            Logger.log(e);
        }
    }


    public DBBarMemberInfo getOrCreate(int barId, int userId) {
        DBBarMemberInfo result = null;
        try {
            // createIfNotExists looks up the id carried by the new object. If a row exists, it
            // returns that stored row unchanged; otherwise it inserts the new object and returns
            // it. The result is null only on failure.
            DBBarMemberInfo memberInfo = new DBBarMemberInfo(barId, userId);
            result = getDao().createIfNotExists(memberInfo);
        } catch (SQLException e) {
            Logger.log(e);
        }
        return result;
    }

    public List<Integer> getMemberIds(int barId) {
        List<Integer> memberIds = null;
        try {
            // selectColumns with queryRaw returns each row as strings, so the first column is
            // parsed back to int. The list is empty when no active member matches and null when
            // the query fails.
            GenericRawResults<String[]> gr = getDao().queryBuilder()
                    .selectColumns("user_id")
                    .where()
                    .eq("bar_id", barId).and()
                    .notIn("role", -1).and()
                    .eq("status", 0)
                    .queryRaw();
            memberIds = new ArrayList<>();
            for (String[] columns : gr) {
                memberIds.add(Integer.parseInt(columns[0]));
            }
        } catch (SQLException e) {
            Logger.log(e);
        }
        return memberIds;
    }

}
