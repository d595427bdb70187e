/*
 * Reloads the ranking page's data when the user pulls to refresh; RankDataCallback later stops the
 * spinner.
 */
package com.zalsabex.liveshow;

import android.support.v4.widget.SwipeRefreshLayout;

final class RankingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RankingView view;

    RankingRefreshListener(RankingView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {
        // load data
        view.loadDjs();
    }
}
