/*
 * Delayed task that FollowStateObserver posts 1000 ms after a follow. It finds the follow button
 * inside the page's info view and hides it.
 */
package com.zalsabex.video.player;

import android.view.View;
import android.widget.ImageButton;

import com.zalsabex.video.VideoViewIds;

import kotlin.jvm.internal.Intrinsics;

final class HideFollowButtonRunnable implements Runnable {
    final FollowStateObserver observer;

    @Override
    public final void run() {
        // The views are looked up when the task runs, not when it is posted, so any changes made
        // during the delay are seen.
        BTShortVideoInfoView infoView = (BTShortVideoInfoView) this.observer.view.findCachedView(VideoViewIds.videoInfoView);
        Intrinsics.checkExpressionValueIsNotNull((Object) infoView, "playerView.videoInfoView");
        ImageButton followButton = (ImageButton) infoView.findCachedView(VideoViewIds.videoFollow);
        Intrinsics.checkExpressionValueIsNotNull((Object) followButton, "playerView.videoInfoView.videoFollow");
        // GONE, so the button no longer takes up layout space.
        followButton.setVisibility(View.GONE);
    }

    HideFollowButtonRunnable(FollowStateObserver observer) {
        this.observer = observer;
    }
}
