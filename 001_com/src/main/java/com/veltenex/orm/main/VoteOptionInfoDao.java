package com.veltenex.orm.main;

import com.j256.ormlite.dao.Dao;
import com.veltenex.bean.BBVoteOptionInfo;
import com.veltenex.log.Logger;

/**
 * The discussion vote option table, keyed by BBVoteOptionInfo.generateId(vote id, option id).
 */
public final class VoteOptionInfoDao {

    final DatabaseHelper2 dbHelper;

    public VoteOptionInfoDao(final DatabaseHelper2 dbHelper) {
        this.dbHelper = dbHelper;
    }

    Dao<BBVoteOptionInfo, Long> dao() {
        return dbHelper.ormHelper.getVoteOptionInfoDao();
    }

    /** The stored option, or null. */
    public final BBVoteOptionInfo get(final long id) {
        try {
            return dao().queryForId(id);
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    public final void save(final BBVoteOptionInfo option) {
        try {
            dao().createOrUpdate(option);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
