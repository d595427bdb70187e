/*
 * Forwards every emitted list, null included, to the activity's onVideosLoaded exactly as
 * received.
 */
package com.zalsabex.video.player;

import java.util.ArrayList;
import java.util.List;

final class HistoryObserver<T> implements android.arch.lifecycle.Observer {

    final BTShortVideoPlayerActivity activity;

    @Override
    public final void onChanged(Object value) {
        ArrayList<?> videos = (ArrayList<?>) value;
        BTShortVideoPlayerActivity.onVideosLoaded(activity, (List<?>) videos);
    }

    HistoryObserver(BTShortVideoPlayerActivity activity) {
        super();
        this.activity = activity;
    }
}
