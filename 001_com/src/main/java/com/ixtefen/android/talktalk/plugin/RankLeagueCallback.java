/*
 * UI-thread step of the rank refresh chain. It returns the same LeagueRank so that
 * RankChangeCallback, which runs next on a background thread, can compare it with the last rank
 * seen; a null result is passed on as it is.
 */
package com.ixtefen.android.talktalk.plugin;

import com.ixtefen.android.talktalk.plugin.network.LeagueRank;

final class RankLeagueCallback implements bolts.Continuation {

    final RankUpdateHandler handler;

    RankLeagueCallback(RankUpdateHandler handler) {
        this.handler = handler;
    }

    /**
     * Passes the fetched LeagueRank to mobileStream and viewerAdapter and returns it
     */
    public final Object then(bolts.Task task) {
        LeagueRank rank = (LeagueRank)task.getResult();
        this.handler.manager.mobileStream.onLeagueRankChanged(rank);
        this.handler.manager.viewerAdapter.setHeaderInfo(rank);
        return rank;
    }
}
