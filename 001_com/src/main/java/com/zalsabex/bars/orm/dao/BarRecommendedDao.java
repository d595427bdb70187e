/*
 * Keeps a table of recommended bars that is replaced as a whole. deleteAll empties it with
 * TableUtils.clearTable, createOrUpdateBarRecommend writes a list in one batch, and getAll reads
 * it back in ascending rank order. Errors are logged, and getAll then returns null.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarRecommended;
import com.veltenex.log.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class BarRecommendedDao extends BarBaseDao<DBBarRecommended, Integer> {

    public BarRecommendedDao(DatabaseHelper helper) {
        super(helper, DBBarRecommended.class);
    }

    public void deleteAll() {
        try {
            // clearTable deletes every row through the Dao's connection source but keeps the table
            // itself.
            TableUtils.clearTable(getDao().getConnectionSource(), DBBarRecommended.class);
        } catch (SQLException e) {
            Logger.log(e);
        }
    }

    public void createOrUpdateBarRecommend(final List<DBBarRecommended> recommendeds) {
        try {
            Dao<DBBarRecommended, Integer> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    for (DBBarRecommended recommended : recommendeds) {
                        // Rows are inserted or replaced by id, and all writes run within one
                        // callBatchTasks call.
                        getDao().createOrUpdate(recommended);
                    }

                    return null;
                }
            });
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public List<DBBarRecommended> getAll() {
        List<DBBarRecommended> result = null;
        try {
            QueryBuilder<DBBarRecommended, Integer> qb = getDao().queryBuilder();
            qb.orderBy("rank", true);
            result = qb.query();
        } catch (SQLException e) {
            Logger.log(e);
        }
        return result;
    }
}
