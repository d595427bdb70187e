package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarBookmarkThread;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * The threads the user saved, keyed by thread id.
 */
public class BarBookmarkThreadDao extends BarBaseDao<DBBarBookmarkThread, Long> {

    public BarBookmarkThreadDao(DatabaseHelper helper) {
        super(helper, DBBarBookmarkThread.class);
    }

    /**
     * Null when the thread is not saved or the query fails.
     */
    public DBBarBookmarkThread get(long threadId) {
        try {
            Dao<DBBarBookmarkThread, Long> dao = getDao();
            return dao.queryForId(threadId);
        } catch (SQLException e) {
            return null;
        }
    }
}
