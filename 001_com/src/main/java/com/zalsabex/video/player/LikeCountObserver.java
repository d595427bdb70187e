/*
 * Mirrors like count changes into the like text inside the page's info view, shown as the plain
 * decimal number. Null updates are ignored and leave the current text.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.Observer;

import com.zalsabex.video.VideoViewIds;
import com.ixtefen.android.widget.BTextView;

final class LikeCountObserver<T> implements Observer<Integer> {
    final PlayerPageView view;

    @Override
    public final void onChanged(Integer count) {
        if (count != null) {
            BTShortVideoInfoView infoView = (BTShortVideoInfoView) view.findCachedView(VideoViewIds.videoInfoView);
            BTextView likeView = (BTextView) infoView.findCachedView(VideoViewIds.videoLike);
            likeView.setText(String.valueOf(count.intValue()));
        }
    }

    LikeCountObserver(PlayerPageView view) {
        this.view = view;
    }
}
