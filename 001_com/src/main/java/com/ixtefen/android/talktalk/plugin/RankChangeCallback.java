/*
 * Background step of the rank refresh chain. It takes the LeagueRank from the previous step, and
 * only when the user is in a league and the rank differs from the handler's lastRank does it fetch
 * that league's daily rank list for the user. The result, which may be null, goes on to
 * RankDjsCallback.
 */
package com.ixtefen.android.talktalk.plugin;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.network.LeagueRank;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.plugin.network.RankDjs;
import com.ixtefen.android.talktalk.plugin.network.RankEntry;

import java.util.ArrayList;

final class RankChangeCallback implements bolts.Continuation {

    final RankUpdateHandler handler;

    public RankChangeCallback(RankUpdateHandler handler) {
        this.handler = handler;
    }

    /**
     * Receives the LeagueRank returned by RankLeagueCallback
     */
    public final Object then(bolts.Task task) throws Exception {
        RankDjs djs = null;
        LeagueRank rank = (LeagueRank)task.getResult();
        if(rank != null) {
            if(rank.league > 0) {
                // lastRank starts at -1, so the first non-negative rank triggers a fetch; if the
                // rank is unchanged or there is no league, null is returned and RankDjsCallback
                // leaves the list as it is.
                if(rank.rank != this.handler.lastRank) {
                    Logger.debug("rank changed %d", rank.rank);
                    this.handler.lastRank = rank.rank;
                    djs = NetworkApi.getDailyRankForUser(rank.league, rank.uid);
                    // At rank 0 a zero-score entry for the singer is appended, and an empty
                    // RankDjs is created first if the fetch returned none.
                    if(rank.rank == 0) {
                        if(djs == null) {
                            djs = new RankDjs();
                            djs.ranks = new ArrayList();
                        }

                        Logger.debug("rank score is 0");
                        RankEntry entry = new RankEntry();
                        entry.score = "0";
                        entry.uid = String.valueOf(rank.uid);
                        entry.icon = this.handler.manager.getSinger().avatarUrl;
                        entry.nickname = this.handler.manager.getSinger().displayName;
                        djs.ranks.add(entry);
                        Logger.debug("rank add a fake one");
                    }

                    return djs;
                }

                Logger.debug("rank not changed");
            }
        }
        else {
            Logger.warn("the Dj not in any league");
        }

        return djs;
    }
}
