package com.zalsabex.video.player;

import android.arch.lifecycle.MutableLiveData;

/**
 * Video LiveData that repeats its value to observers as they become active.
 */
public final class ActiveVideoLiveData extends MutableLiveData<VideoItem> {
    ActiveVideoLiveData() {
    }

    // re-emit the current video whenever an observer becomes active
    @Override
    protected final void onActive() {
        super.onActive();
        // Delivered later on the main thread; before any video is set this emits null, so
        // observers must accept null.
        this.postValue(this.getValue());
    }
}
