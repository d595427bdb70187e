/*
 * Passes each non-null liked value to the info view's setLiked, with true as the second argument.
 * Null values are skipped.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.Observer;

import com.zalsabex.video.VideoViewIds;

final class LikedStateObserver<T> implements Observer<Boolean> {
    final PlayerPageView view;

    @Override
    public final void onChanged(Boolean liked) {
        if (liked != null) {
            ((BTShortVideoInfoView) view.findCachedView(VideoViewIds.videoInfoView)).setLiked(liked, true);
        }
    }

    LikedStateObserver(PlayerPageView view) {
        this.view = view;
    }
}
