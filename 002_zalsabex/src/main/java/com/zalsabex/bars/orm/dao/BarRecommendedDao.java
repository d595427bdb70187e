/*
 * Keeps a replaceable list of recommended bars: deleteAll empties the table, the batch method
 * upserts the new entries, and getAll reads them back ordered by rank. Errors are caught and
 * result in no change or null.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarRecommended;
import com.j256.ormlite.dao.Dao;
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
            // clearTable deletes every row but keeps the table itself.
            TableUtils.clearTable(this.getDao().getConnectionSource(), DBBarRecommended.class);
        } catch (SQLException e) {
        }
    }

    /**
     * Upserts each recommended entry by primary key inside one batch; an exception ends the batch
     * quietly and leaves later entries unwritten.
     */
    public void createOrUpdateBarMembers(final List<DBBarRecommended> barRecommended) {
        try {
            final Dao<DBBarRecommended, Integer> dao = this.getDao();
            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    for (DBBarRecommended recommended : barRecommended) {
                        dao.createOrUpdate(recommended);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
        }
    }

    public List<DBBarRecommended> getAll() {
        List<DBBarRecommended> result = null;
        try {
            // Sorted ascending by rank, so the lowest rank value comes first; null on failure.
            result = this.getDao().queryBuilder().orderBy("rank", true).query();
        } catch (SQLException e) {
        }
        return result;
    }
}
