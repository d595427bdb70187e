/*
 * Takes the fetched ranking, fills in the view's display name and subtitle as the banner text and
 * link, hands the data to the adapter and stops the pull-to-refresh spinner.
 */
package com.zalsabex.liveshow;

import com.ixtefen.android.talktalk.plugin.network.RankDjs;

final class RankDataCallback implements bolts.Continuation<RankDjs, Object> {
    final RankingView view;

    RankDataCallback(RankingView view) {
        this.view = view;
    }

    @Override
    public Object then(bolts.Task<RankDjs> task) {
        final RankDjs result = task.getResult();
        if (result != null) {
            // add extra data
            result.info = view.displayName;
            result.link = view.subtitle;
            view.adapter.setRankData(result);
        }
        // The spinner stops even when the fetch returned no data.
        view.swipeRefresh.setRefreshing(false);
        return null;
    }
}
