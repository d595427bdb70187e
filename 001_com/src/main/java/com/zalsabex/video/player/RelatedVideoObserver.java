/*
 * Hands each emitted list, null included, unchanged to the activity's onVideosLoaded.
 */
package com.zalsabex.video.player;

import java.util.ArrayList;
import java.util.List;

final class RelatedVideoObserver<T> implements android.arch.lifecycle.Observer {

    final BTShortVideoPlayerActivity activity;

    @Override
    public final void onChanged(Object value) {
        ArrayList<?> videos = (ArrayList<?>) value;
        BTShortVideoPlayerActivity.onVideosLoaded(activity, (List<?>) videos);
    }

    RelatedVideoObserver(BTShortVideoPlayerActivity activity) {
        super();
        this.activity = activity;
    }
}
