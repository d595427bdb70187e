/*
 * Calls refresh on the hashtag video list's view model when executed, and does nothing if that
 * view model is null; SwipeRefreshListener calls clearFilter on the same model instead.
 */
package com.zalsabex.android.video;

import com.zalsabex.video.ActionCallback;
import com.zalsabex.video.player.HashTagVideoModel;

public final class VideoListLoadMoreListener
implements ActionCallback {

    final HashTagVideoListActivity activity;

    @Override
    public final void execute() {
        HashTagVideoModel viewModel = this.activity.getViewModel();
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    VideoListLoadMoreListener(HashTagVideoListActivity hashTagVideoListActivity) {
        this.activity = hashTagVideoListActivity;
    }
}
