/*
 * Handles a pull-to-refresh on the hashtag video list by clearing the view model's filter, and
 * does nothing while the view model is null. The spinner itself is stopped by
 * RefreshLayoutObserver once the observed data emits.
 */
package com.zalsabex.android.video;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zalsabex.video.player.HashTagVideoModel;

final class SwipeRefreshListener
implements SwipeRefreshLayout.OnRefreshListener {

    final HashTagVideoListActivity activity;

    @Override
    public final void onRefresh() {
        HashTagVideoModel viewModel = this.activity.getViewModel();
        if (viewModel != null) {
            viewModel.clearFilter();
        }
    }

    SwipeRefreshListener(HashTagVideoListActivity hashTagVideoListActivity) {
        this.activity = hashTagVideoListActivity;
    }
}
