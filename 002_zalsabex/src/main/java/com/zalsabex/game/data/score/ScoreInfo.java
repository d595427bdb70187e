/*
 * Holds one player's score and user id, built from a stored DBScoreInfo row, and reaches score
 * data two ways: getFriendScores reads a game's rows from the local ScoreInfoDao, while
 * refreshScoreList asks the server through a BuddyScoreRequest wrapped in a DataRequestWrapper.
 */
package com.zalsabex.game.data.score;

import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.helper.DataRequestWrapper;
import com.zalsabex.game.network.score.BuddyScoreRequest;
import com.zalsabex.game.orm.DatabaseManager;
import com.zalsabex.game.orm.ScoreInfoDao;
import com.zalsabex.game.orm.bean.DBScoreInfo;

import java.util.ArrayList;
import java.util.List;

public class ScoreInfo {
    public int getScore() {
        return mScore;
    }

    public int getUserId() {
        return mUserId;
    }

    private int mScore;
    private int mUserId;

    /**
     * Taken from the DatabaseManager singleton at construction, so it belongs to whichever user's
     * database was current at that moment.
     */
    ScoreInfoDao mDao;
    private DataRequestWrapper<ScoreInfo, List<DBScoreInfo>> mScoreRequest;

    public ScoreInfo(DBScoreInfo scoreInfo) {
        mDao = DatabaseManager.getInstance().getScoreInfoDao();
        initFromDBObject(scoreInfo);
    }

    public ScoreInfo() {
        mDao = DatabaseManager.getInstance().getScoreInfoDao();
    }

    /**
     * Wraps each stored row for the game in a new ScoreInfo, keeping the DAO's order.
     */
    public List<ScoreInfo> getFriendScores(long gameId) {
        List<DBScoreInfo> scores = mDao.getScoreForGame(gameId);
        List<ScoreInfo> scoresToReturn = new ArrayList<ScoreInfo>();
        for (DBScoreInfo score : scores) {
            scoresToReturn.add(new ScoreInfo(score));
        }
        return scoresToReturn;
    }

    /**
     * Builds a fresh wrapper on each call, so a listener added by an earlier call stays on the old
     * wrapper; on success listeners receive this ScoreInfo with SUCCESS, and if the wrapper's 3000
     * ms timer runs out before an answer they get null with OPERATION_RUNNING.
     */
    public boolean refreshScoreList(long gameId, DataRefreshListener<ScoreInfo> scoreListener) {
        initScoreRequest(gameId);
        mScoreRequest.addRefreshListener(scoreListener);
        return mScoreRequest.refresh();
    }

    private void initScoreRequest(long gameId) {
        mScoreRequest = new DataRequestWrapper<ScoreInfo, List<DBScoreInfo>>(new BuddyScoreRequest(gameId)) {

            @Override
            protected boolean isRefreshNeeded() {
                return true;
            }

            @Override
            protected ScoreInfo parseOnSuccess(List<DBScoreInfo> data) {
                return ScoreInfo.this;
            }

        };
    }

    private void initFromDBObject(DBScoreInfo scoreInfo) {
        this.mScore = scoreInfo.getScore();
        this.mUserId = (int) scoreInfo.getUserId();
    };
}
