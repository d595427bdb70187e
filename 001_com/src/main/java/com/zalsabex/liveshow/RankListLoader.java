/*
 * Builds the rank sections for the hot view with blocking calls, but only when the user status
 * enables at least one of spenderDaily, djOverall or leagueDaily. It adds one section for each
 * league whose top 3 is non-empty, then the overall top and recent sections, each only when
 * non-empty. The result is null when the status is missing or all flags are off, and otherwise a
 * list that may be empty; RankListCallback treats these two cases differently.
 */
package com.zalsabex.liveshow;

import com.veltenex.log.ListUtils;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.network.LeagueList;
import com.ixtefen.android.talktalk.plugin.network.League;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.plugin.network.RankDjs;
import com.ixtefen.android.talktalk.plugin.network.UserStatusResponse;

import java.util.ArrayList;

final class RankListLoader implements bolts.Continuation {
    final LobbyActivity lobby;

    RankListLoader(LobbyActivity lobby) {
        this.lobby = lobby;
    }

    @Override
    public Object then(bolts.Task task) throws Exception {
        ArrayList<RankDjs> rankList = null;

        UserStatusResponse resp = NetworkApi.getUserStatus();
        if (resp != null && resp.status != null &&
                (resp.status.spenderDaily || resp.status.djOverall || resp.status.leagueDaily)) {
            rankList = new ArrayList<RankDjs>();
            LeagueList leagues = NetworkApi.getLeagues();
            if (leagues != null && !ListUtils.isEmpty(leagues.leagues)) {
                for (League l : leagues.leagues) {
                    RankDjs tmpRankList = NetworkApi.getRankDjs(l.leagueId, 3);
                    if (tmpRankList != null && !ListUtils.isEmpty(tmpRankList.ranks)) {
                        // The league's name, info and link are copied onto its rank section.
                        tmpRankList.title = l.leagueName;
                        tmpRankList.info = l.info;
                        tmpRankList.link = (l.link);
                        rankList.add(tmpRankList);
                    }
                }
            }

            RankDjs topRankList = NetworkApi.getTopRankDjs(3);
            if (topRankList != null && !ListUtils.isEmpty(topRankList.ranks)) {
                // The top and recent sections get league values 1000 and 1001 assigned here
                // instead of values from the league list.
                topRankList.league = 1000;
                rankList.add(topRankList);
            }

            RankDjs recentRankList = NetworkApi.getRecentRankDjs(3);
            if (recentRankList != null && !ListUtils.isEmpty(recentRankList.ranks)) {
                recentRankList.league = 1001;
                rankList.add(recentRankList);
            }
        } else {
            Logger.error("the rank event is switched off");
        }
        return rankList;
    }
}
