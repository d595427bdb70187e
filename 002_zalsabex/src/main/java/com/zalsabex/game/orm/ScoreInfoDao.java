package com.zalsabex.game.orm;

import com.zalsabex.club.orm.dao.BaseInfoDao;
import com.zalsabex.game.orm.bean.DBScoreInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Buddies' scores per game.
 */
public class ScoreInfoDao extends BaseInfoDao<DBScoreInfo, Long> {

    public ScoreInfoDao(DatabaseHelper helper) {
        super(helper, DBScoreInfo.class);
    }

    /**
     * The stored scores of the game, highest first; empty when there are none.
     */
    public List<DBScoreInfo> getScoreForGame(long gameId) {
        try {
            return getDao().queryBuilder().orderBy(DBScoreInfo.FIELD_SCORE, false)
                    .where().eq(DBScoreInfo.FIELD_GAME_ID, gameId).query();
        } catch (SQLException e) {
        }
        return new ArrayList<DBScoreInfo>();
    }

    /**
     * Replaces the game's stored scores with the given ones.
     */
    public void updateScoresForGame(final long gameId, final List<DBScoreInfo> scores) {
        try {
            final Dao<DBScoreInfo, Long> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    DeleteBuilder<DBScoreInfo, Long> deleteBuilder = dao.deleteBuilder();
                    deleteBuilder.where().eq(DBScoreInfo.FIELD_GAME_ID, gameId);
                    deleteBuilder.delete();
                    for (DBScoreInfo score : scores) {
                        dao.create(score);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
        }
    }
}
