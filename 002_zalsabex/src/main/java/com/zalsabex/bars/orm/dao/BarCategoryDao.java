/*
 * Stores bar categories by integer id, with a single lookup, a full listing and a bulk upsert
 * through ORMLite. A SQLException turns reads into null and writes into no-ops.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarCategory;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class BarCategoryDao extends BarBaseDao<DBBarCategory, Integer> {

    public BarCategoryDao(DatabaseHelper helper) {
        super(helper, DBBarCategory.class);
    }

    public DBBarCategory get(int categoryId) {
        DBBarCategory cate = null;
        try {
            Dao<DBBarCategory, Integer> dao = getDao();
            cate = dao.queryForId(categoryId);
        } catch (SQLException e) {
        }
        return cate;
    }

    public void createOrUpdate(final List<DBBarCategory> bars) {
        try {
            final Dao<DBBarCategory, Integer> dao = getDao();
            // callBatchTasks runs every upsert as one batch; an exception from any element stops
            // the loop, the categories after it are not written, and the exception is then
            // dropped.
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (DBBarCategory c : bars) {
                        dao.createOrUpdate(c);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Returns null rather than an empty list when the query fails.
     */
    public List<DBBarCategory> getAll() {
        List<DBBarCategory> result = null;
        try {
            Dao<DBBarCategory, Integer> dao = getDao();
            result = dao.queryForAll();
        } catch (SQLException e) {
        }
        return result;
    }
}
