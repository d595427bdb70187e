/*
 * Loads one ranking page's data on a background thread, choosing the request by the view's rank
 * type.
 */
package com.zalsabex.liveshow;

import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.plugin.network.RankDjs;

import java.util.concurrent.Callable;

final class RankDataFetcher implements Callable {
    final RankingView view;

    RankDataFetcher(RankingView view) {
        this.view = view;
    }

    @Override
    public Object call() throws Exception {
        RankDjs result;
        // Type 1000 selects the overall rank and 1001 the daily spend rank. Any other value is
        // passed as a league to the daily league ranking.
        if (1000 == view.rankType) {
            result = NetworkApi.getOverallRank();
        } else if (1001 == view.rankType) {
            result = NetworkApi.getSpendRankDaily();
        } else {
            result = NetworkApi.getDailyRankByLeague(view.rankType);
        }
        return result;
    }
}
