/*
 * Watches a LiveData value without reading it. Each time it changes before the activity has
 * resumed once, it asks the activity to refresh its video list.
 */
package com.zalsabex.video.player;

final class AutoPlayObserver<T> implements android.arch.lifecycle.Observer {

    final BTShortVideoPlayerActivity activity;

    @Override
    public final void onChanged(@android.support.annotation.Nullable Object value) {
        if (!BTShortVideoPlayerActivity.isResumedOnce(activity)) {

            BTShortVideoPlayerActivity.refreshVideoList(activity);
        }
    }

    AutoPlayObserver(BTShortVideoPlayerActivity activity) {

        super();

        this.activity = activity;
    }
}
