/*
 * Switches the hashtag video list between its content and empty states as the item list changes. A
 * non-empty list is shown, given to the adapter and then passed on through loadFromModel. A null
 * or empty list hides the list and shows the empty layout, leaving the adapter's previous items in
 * place.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;
import android.view.View;

import com.zalsabex.video.player.HashTagVideoModel;
import com.zalsabex.video.player.VideoItem;
import com.zalsabex.video.player.VideoListViewModel;
import com.zalsabex.video.player.VideoModels;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class VideoListObserver<T>
implements Observer<ArrayList<VideoItem>> {

    final HashTagVideoListActivity activity;

    @Override
    public final void onChanged(ArrayList<VideoItem> videoItems) {
        if ((videoItems != null) && !videoItems.isEmpty()) {
            this.activity.getVideoList().setVisibility(View.VISIBLE);
            this.activity.getEmptyLayout().setVisibility(View.INVISIBLE);
            HashTagVideoListActivity.getAdapter(this.activity).setItems((List) videoItems);
            // Runs only after the adapter has its items; a null activity view model throws
            // NullPointerException at this point.
            HashTagVideoModel hashTagModel = VideoModels.getHashTagModel();
            HashTagVideoModel viewModel = this.activity.getViewModel();
            if ((viewModel == null)) {
                Intrinsics.throwNpe();
            }
            hashTagModel.loadFromModel((VideoListViewModel) viewModel);
            return;
        }
        this.activity.getVideoList().setVisibility(View.INVISIBLE);
        this.activity.getEmptyLayout().setVisibility(View.VISIBLE);
    }

    VideoListObserver(HashTagVideoListActivity hashTagVideoListActivity) {
        this.activity = hashTagVideoListActivity;
    }
}
