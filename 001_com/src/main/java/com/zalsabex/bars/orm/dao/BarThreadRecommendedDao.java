/*
 * Holds recommended threads with a rank and picks up to a limit of them, preferring lower ranks
 * and choosing at random among ties. The table is refilled through deleteAll and the batch upsert,
 * and getAll reads it whole. getHighestRank samples from it and uses a set of thread ids only to
 * choose among tied rows. Errors are logged, and reads return null.
 */
package com.zalsabex.bars.orm.dao;

import android.support.annotation.Nullable;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarThreadRecommended;
import com.veltenex.log.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

public class BarThreadRecommendedDao extends BarBaseDao<DBBarThreadRecommended, Integer> {

    public BarThreadRecommendedDao(DatabaseHelper helper) {
        super(helper, DBBarThreadRecommended.class);
    }

    public void deleteAll() {
        try {
            TableUtils.clearTable(getDao().getConnectionSource(), DBBarThreadRecommended.class);
        } catch (SQLException e) {
            Logger.log(e);
        }
    }

    public void createOrUpdateThreadRecommend(final List<DBBarThreadRecommended> recommendeds) {

        try {
            Dao<DBBarThreadRecommended, Integer> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    for (DBBarThreadRecommended recommended : recommendeds) {
                        getDao().createOrUpdate(recommended);
                    }

                    return null;
                }
            });
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public List<DBBarThreadRecommended> getAll() {
        List<DBBarThreadRecommended> result = null;
        try {
            // queryForAll applies no ordering, unlike getHighestRank.
            result = getDao().queryForAll();
        } catch (SQLException e) {
            Logger.log(e);
        }
        return result;
    }

    public void save(DBBarThreadRecommended recommended) {
        try {
            getDao().createOrUpdate(recommended);
        } catch (SQLException e) {
            Logger.log(e);
        }
    }

    @Nullable public List<DBBarThreadRecommended> getHighestRank(int limit, HashSet<Long> exclude) {
        List<DBBarThreadRecommended> result = null;
        try {
            // get all the recommended which are higher than 0
            result = getDao().queryBuilder()
                    .orderBy("rank", true)
                    .where().gt("rank", 0)
                    .query();

            // When at most limit rows have a rank above 0, all of them are returned in rank order
            // and exclude is not consulted.
            if (result.size() > limit) {
                // get the last one. with rank rankOfLimit
                int rankOfLimit = result.get(limit - 1).getRank();

                // result1 for list with rank < rankOfLimit
                List<DBBarThreadRecommended> result1 = new ArrayList<>(limit);
                // result2 for list with rank = rankOfLimit
                List<DBBarThreadRecommended> result2 = new ArrayList<>();
                // start finding the highest's
                for (DBBarThreadRecommended recommended : result) {
                    // Example with limit 3 and ranks 1, 2, 2, 2, 5: rankOfLimit is 2, result1 gets
                    // the rank 1 row, result2 gets the three rank 2 rows, and the loop stops at
                    // rank 5.
                    if (recommended.getRank() < rankOfLimit) {
                        result1.add(recommended);
                    } else if (recommended.getRank() == rankOfLimit){
                        result2.add(recommended);
                    } else {
                        // if rank > rankOfLimit, then we should already find limit record.
                        // exit loop directly
                        break;
                    }
                }
                // shuffle result2 and choose the limited count (certain elements may be dropped)
                Collections.shuffle(result2);
                // This branch always ends with exactly limit rows. result1 starts below limit,
                // because fewer than limit rows rank below rankOfLimit. Each tied row is then
                // taken or skipped until the rows left equal the slots left, and then all of them
                // are added. In the example, if the first shuffled tie is excluded it is skipped,
                // and the other two fill the two open slots.
                for (int i = 0; i < result2.size(); i++) {
                    if (result1.size() >= limit) {
                        break;
                    }

                    // if the count of left elements is small than the present fetch count, add all to result1
                    if (result2.size() - i <= limit - result1.size()) {
                        result1.addAll(result2.subList(i, result2.size()));
                        break;
                    }

                    // randomly choose those elements not recommended before
                    DBBarThreadRecommended recommended = result2.get(i);
                    // exclude only lowers a tied row's chance: once the ties left just fill the
                    // open slots, excluded ones are added anyway.
                    if (!exclude.contains(recommended.getThreadId())) {
                        result1.add(recommended);
                    }
                }

                // The returned list keeps the lower ranks in ascending order, followed by the
                // chosen ties in shuffled order.
                result = result1;
            }

        } catch (SQLException e) {
            Logger.log(e);
        }

        return result;
    }
}
