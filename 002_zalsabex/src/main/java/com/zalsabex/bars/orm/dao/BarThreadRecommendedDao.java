/*
 * Keeps a replaceable set of recommended threads. deleteAll clears the table, entries are upserted
 * singly or in one batch, and getAll returns every row in no defined order. Each method catches
 * its errors and returns null or leaves the table unchanged.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarThreadRecommended;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class BarThreadRecommendedDao extends BarBaseDao<DBBarThreadRecommended, Integer> {

    public BarThreadRecommendedDao(DatabaseHelper helper) {
        super(helper, DBBarThreadRecommended.class);
    }

    /**
     * clearTable removes all rows and keeps the schema, so new entries can be written straight
     * away.
     */
    public void deleteAll() {
        try {
            TableUtils.clearTable(this.getDao().getConnectionSource(), DBBarThreadRecommended.class);
        } catch (SQLException e) {
        }
    }

    /**
     * Upserts each recommended thread in one batch; the first exception stops the loop and is
     * ignored.
     */
    public void createOrUpdateBarMembers(final List<DBBarThreadRecommended> barThreadRecommended) {
        try {
            final Dao<DBBarThreadRecommended, Integer> dao = this.getDao();
            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    for (DBBarThreadRecommended recommended : barThreadRecommended) {
                        dao.createOrUpdate(recommended);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * queryForAll applies no ORDER BY, unlike the rank-ordered getAll of recommended bars; null if
     * the query fails.
     */
    public List<DBBarThreadRecommended> getAll() {
        List<DBBarThreadRecommended> result = null;
        try {
            result = this.getDao().queryForAll();
        } catch (SQLException e) {
        }
        return result;
    }

    public void save(DBBarThreadRecommended dbBarThreadRecommended) {
        try {
            this.getDao().createOrUpdate(dbBarThreadRecommended);
        } catch (SQLException e) {
        }
    }

}
