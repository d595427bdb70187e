/*
 * Handles the binary reply to a friends-score request for one game. A failed reply fires
 * BUDDY_SCORE_LIST_CMD with null, which NetworkRequest.fire turns into a LOGIC_ERROR for the
 * waiting request. A successful reply turns each ScoreInfo into a DBScoreInfo tagged with the game
 * id from reqid. It then replaces that game's stored scores and fires the list under the same
 * command.
 */
package com.zalsabex.game.logic.processors.score;

import Mobile.Game.GetUserFriendsAppScoreResponse;
import Mobile.Game.ScoreInfo;

import com.zalsabex.game.orm.DatabaseManager;
import com.zalsabex.game.orm.ScoreInfoDao;
import com.zalsabex.game.orm.bean.DBScoreInfo;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.center.EventCenter;
import com.veltenex.proto.ProtoCodec;

import java.util.ArrayList;
import java.util.List;

public final class BuddyScoreListProcessor extends BinaryMessageHandler {

    @Override
    public final void processLogic(byte[] data, int offset, int length) throws Exception {
        ScoreInfoDao scoreInfoDao = DatabaseManager.getInstance().getScoreInfoDao();

        final GetUserFriendsAppScoreResponse response = ProtoCodec.wire.parseFrom(data, offset, length, GetUserFriendsAppScoreResponse.class);

        if (!response.success) {
            EventCenter.fire("BUDDY_SCORE_LIST_CMD", null);
        } else {
            // the request id carries the game id
            final long gameId = Long.parseLong(response.reqid);
            List<DBScoreInfo> scores = new ArrayList<DBScoreInfo>();
            // With no score list, stored scores stay as they are and an empty list is fired; an
            // empty but non-null list is still written.
            if (response.score != null) {
                for (ScoreInfo info : response.score) {
                    DBScoreInfo dbScoreInfo = new DBScoreInfo();
                    dbScoreInfo.setUserId(info.userid);
                    dbScoreInfo.setGameId(gameId);
                    dbScoreInfo.setScore(info.score);
                    scores.add(dbScoreInfo);
                }
                scoreInfoDao.updateScoresForGame(gameId, scores);
            }
            EventCenter.fire("BUDDY_SCORE_LIST_CMD", scores);
        }
    }

    public final int getCommand() {
        return 3;
    }
}
