package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarDailyInfo;
import com.j256.ormlite.dao.Dao;

import com.veltenex.log.Logger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The stored Bar Happy daily list, keyed by daily id.
 */
public class BarDailyDao extends BarBaseDao<DBBarDailyInfo, Integer> {

    public BarDailyDao(DatabaseHelper helper) {
        super(helper, DBBarDailyInfo.class);
    }

    /**
     * The stored entries from the newest down to lastViewedId (inclusive), newest first, so the
     * list resumes at the entry last viewed. An empty list when nothing is stored or the query
     * fails.
     */
    public List<DBBarDailyInfo> load(int lastViewedId) {
        try {
            Dao<DBBarDailyInfo, Integer> dao = getDao();
            return dao.queryBuilder()
                    .orderBy(DBBarDailyInfo.FIELD_DAILY_ID, false)
                    .where().ge(DBBarDailyInfo.FIELD_DAILY_ID, lastViewedId)
                    .query();
        } catch (SQLException e) {
            return new ArrayList<DBBarDailyInfo>();
        }
    }

    /**
     * Stores the entries of a daily list page, each over any stored entry of the same daily id.
     */
    public void createOrUpdate(List<DBBarDailyInfo> list) {
        try {
            Dao<DBBarDailyInfo, Integer> dao = getDao();
            for (DBBarDailyInfo info : list) {
                dao.createOrUpdate(info);
            }
        } catch (SQLException e) {
            Logger.error("bar daily entries not stored: " + e);
        }
    }
}
