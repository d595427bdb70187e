/*
 * Drops HashTagItem entries from each emitted list and passes the rest, in order, to the
 * activity's onVideosLoaded. A null list is forwarded as null.
 */
package com.zalsabex.video.player;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class VideoListObserver<T> implements android.arch.lifecycle.Observer {

    final BTShortVideoPlayerActivity activity;

    @Override
    public final void onChanged(Object value) {
        ArrayList<?> videos = (ArrayList<?>) value;
        List loaded;
        if (videos != null) {
            // items of the filtered type are left out of the player list
            Collection<Object> collection = new ArrayList<>();
            for (Object video : videos) {
                if (!(video instanceof HashTagItem)) {
                    collection.add(video);
                }
            }
            // For example, [video, HashTagItem, video] becomes a list of two videos, with the
            // original order kept.
            loaded = kotlin.collections.CollectionsKt.toList((Iterable) collection);
        } else {
            loaded = null;
        }
        BTShortVideoPlayerActivity.onVideosLoaded(activity, loaded);
    }

    VideoListObserver(BTShortVideoPlayerActivity activity) {
        super();
        this.activity = activity;
    }
}
