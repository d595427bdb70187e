package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;

import java.util.ArrayList;

/**
 * LiveData for the rebuildIndex list.
 */
public final class MyVideosLiveData extends MutableLiveData<ArrayList<VideoItem>> {
    final MyVideosModel model;

    MyVideosLiveData(MyVideosModel model) {
        super();
        this.model = model;
    }

    /**
     * Each time an observer becomes active, it receives the current rebuildIndex list.
     */
    @Override
    protected final void onActive() {
        super.onActive();
        setValue(model.getMyVideos());
    }
}
