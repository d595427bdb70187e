/*
 * Whenever this LiveData gains its first active observer, it sets its value to the view model's
 * current videos list. An observer that starts late therefore receives the latest list.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class VideoListLiveData extends MutableLiveData<ArrayList<VideoItem>> {

    final VideoListViewModel viewModel;

    @Override
    protected final void onActive() {
        super.onActive();
        this.setValue(this.viewModel.getVideos());
    }

    VideoListLiveData(VideoListViewModel model) {
        super();
        this.viewModel = model;
    }
}
