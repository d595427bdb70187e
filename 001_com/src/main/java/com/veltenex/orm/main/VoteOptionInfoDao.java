package com.veltenex.orm.main;

import com.j256.ormlite.dao.Dao;
import com.veltenex.bean.BBVoteOptionInfo;
import com.veltenex.log.Logger;

/**
 * The discussion vote option table, keyed by BBVoteOptionInfo.generateId(vote id, option id).
 */
public final class VoteOptionInfoDao {

    final UserDatabase dbHelper;

    public VoteOptionInfoDao(final UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    Dao<BBVoteOptionInfo, Long> dao() {
        return dbHelper.ormHelper.getVoteOptionInfoDao();
    }

    /** The stored option, or a new one of that id when none is stored yet; null when the table can't be read. */
    public final BBVoteOptionInfo get(final long id) {
        try {
            BBVoteOptionInfo option = dao().queryForId(id);
            if (option == null) {
                option = new BBVoteOptionInfo();
                option.setId(id);
            }
            return option;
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
