/*
 * Click handler for a page's like button. It asks the activity to toggle the like on the video. If
 * the video is not liked after the toggle, it calls the info view's playLikeAnimation with false.
 */
package com.zalsabex.video.player;

import android.view.View;

import com.zalsabex.video.VideoViewIds;

final class LikeClickListener implements View.OnClickListener {
    final BTShortVideoPlayerActivity activity;
    final VideoItem video;
    final PlayerPageView view;

    @Override
    public final void onClick(View clickedView) {
        BTShortVideoPlayerActivity.toggleLike(this.activity, this.video);
        // This check runs after toggleLike, so it sees the state after the toggle, not before it.
        if (!this.video.isLiked()) {
            BTShortVideoInfoView infoView = (BTShortVideoInfoView) this.view.findCachedView(VideoViewIds.videoInfoView);
            infoView.playLikeAnimation(false);
        }

    }

    LikeClickListener(BTShortVideoPlayerActivity activity, VideoItem video, PlayerPageView view) {
        this.activity = activity;
        this.video = video;
        this.view = view;
    }
}
