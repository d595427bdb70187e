/*
 * Stores bars by integer bar id and answers lookups by id, category, name substring or id list. It
 * also reports which ids are missing and which carry non-positive update or stat times. Writes are
 * single or batched upserts, bulk deletes, and an insert-if-absent that can leave a row holding
 * only its id. Failed queries give null, except getNotInDBBar, which falls back to the full input
 * list.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class BarInfoDao extends BarBaseDao<DBBarInfo, Integer> {

    public BarInfoDao(DatabaseHelper helper) {
        super(helper, DBBarInfo.class);
    }

    public DBBarInfo get(Integer barId) {
        DBBarInfo barInfo = null;
        try {
            Dao<DBBarInfo, Integer> dao = getDao();
            barInfo = dao.queryForId(barId);
        } catch (SQLException e) {
        }
        return barInfo;
    }

    /**
     * Returns an empty list when the category has no stored bars, and null only when the query
     * fails.
     */
    public List<DBBarInfo> getByCategoryId(int categoryId) {
        List<DBBarInfo> list = null;
        try {
            Dao<DBBarInfo, Integer> dao = getDao();

            QueryBuilder<DBBarInfo, Integer> queryBuilder = dao.queryBuilder();
            Where<DBBarInfo, Integer> where = queryBuilder.where();

            where.eq("category_id", categoryId);
            list = where.query();
        } catch (SQLException e) {
        }
        return list;
    }

    public List<DBBarInfo> getByName(String name) {
        List<DBBarInfo> list = null;
        try {
            Dao<DBBarInfo, Integer> dao = getDao();

            QueryBuilder<DBBarInfo, Integer> queryBuilder = dao.queryBuilder();
            Where<DBBarInfo, Integer> where = queryBuilder.where();

            where.like("name", "%" + name + "%");
            list = where.query();
        } catch (SQLException e) {
        }
        return list;
    }

    /**
     * The ids of barIds that have no stored bar, in the order given. On failure every id counts
     * as missing.
     */
    public List<Integer> getNotInDBBar(List<Integer> barIds) {
        // Copies the input so removeAll never alters the caller's list.
        List<Integer> missing = new ArrayList<Integer>(barIds);
        try {
            Dao<DBBarInfo, Integer> dao = getDao();
            List<Integer> stored = new ArrayList<Integer>();
            for (DBBarInfo info : dao.queryBuilder().selectColumns(DBBarInfo.FIELD_NAME_BAR_ID)
                    .where().in(DBBarInfo.FIELD_NAME_BAR_ID, barIds).query()) {
                stored.add(info.getBarId());
            }
            // removeAll drops every occurrence of each stored id: for [3, 4, 5, 4] with only 4
            // stored, the result is [3, 5].
            missing.removeAll(stored);
        } catch (SQLException e) {
        }
        return missing;
    }

    /**
     * Ids with no stored bar are left out, so the result can be shorter than barIds and does not
     * follow their order.
     */
    public List<DBBarInfo> getMultiple(Collection<Integer> barIds) {
        List<DBBarInfo> list = null;
        try {
            Dao<DBBarInfo, Integer> dao = getDao();

            QueryBuilder<DBBarInfo, Integer> queryBuilder = dao.queryBuilder();
            Where<DBBarInfo, Integer> where = queryBuilder.where();

            where.in("bar_id", barIds);
            list = where.query();
        } catch (SQLException e) {
        }
        return list;
    }

    public Map<Integer, DBBarInfo> getMultipleMap(List<Integer> barIds) {
        List<DBBarInfo> list = null;
        try {
            Dao<DBBarInfo, Integer> dao = getDao();

            QueryBuilder<DBBarInfo, Integer> queryBuilder = dao.queryBuilder();
            Where<DBBarInfo, Integer> where = queryBuilder.where();

            where.in("bar_id", barIds);
            list = where.query();
            Map<Integer, DBBarInfo> map = new HashMap<Integer, DBBarInfo>();
            // Keyed by bar id so a caller can test each requested id; ids with no stored bar get
            // no entry.
            for (DBBarInfo barInfo : list) {
                map.put(barInfo.getBarId(), barInfo);
            }
            return map;
        } catch (SQLException e) {
        }
        return null;
    }

    public List<Integer> getInvalidBarIds() {
        List<Integer> invalidIds = null;
        try {
            Dao<DBBarInfo, Integer> dao = getDao();
            QueryBuilder<DBBarInfo, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.selectColumns("bar_id");
            Where<DBBarInfo, Integer> where = queryBuilder.where();

            where.le("update_time", 0).or().le("stat_time", 0);
            GenericRawResults<String[]> rawResults = queryBuilder.queryRaw();
            invalidIds = new ArrayList<Integer>();
            for (String[] item : rawResults) {
                // Raw rows are string arrays holding only the selected bar_id column.
                invalidIds.add(Integer.parseInt(item[0]));
            }
        } catch (SQLException e) {
        }
        return invalidIds;
    }

    public void deleteMultiple(List<Integer> barIds) {
        try {
            Dao<DBBarInfo, Integer> dao = getDao();
            // Removes every listed id in one call; ids that are not stored change nothing.
            dao.deleteIds(barIds);
        } catch (SQLException e) {
        }
    }

    public void createOrUpdateBarInfos(final List<DBBarInfo> bars) {
        try {
            final Dao<DBBarInfo, Integer> dao = getDao();
            // All upserts run in one batch; an exception from any bar stops the rest and is
            // dropped.
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (DBBarInfo c : bars) {
                        dao.createOrUpdate(c);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
        }
    }

    public void save(DBBarInfo barInfo) {
        try {
            Dao<DBBarInfo, Integer> dao = getDao();
            dao.createOrUpdate(barInfo);
        } catch (SQLException e) {
        }
    }

    /**
     * Returns the stored bar when one has this id. Otherwise it inserts and returns a new bean
     * with only barId set, its other fields as DBBarInfo's no-argument constructor leaves them.
     * Returns null on SQLException.
     */
    public DBBarInfo getOrCreate(int barId) {
        DBBarInfo barInfo = null;
        try {
            Dao<DBBarInfo, Integer> dao = getDao();
            DBBarInfo newInfo = new DBBarInfo();
            newInfo.setBarId(barId);
            barInfo = dao.createIfNotExists(newInfo);
        } catch (SQLException e) {
        }
        return barInfo;
    }
}
