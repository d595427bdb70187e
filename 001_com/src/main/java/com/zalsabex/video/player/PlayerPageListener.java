package com.zalsabex.video.player;

import android.view.View;
import android.widget.ImageView;

import com.zalsabex.video.VideoViewIds;
import com.ixtefen.rtmp.app.widget.VideoControllerListener;

/**
 * Playback events of one player page: the cover placeholder hides once the first frame is drawn
 * and shows again when rendering stops.
 */
final class PlayerPageListener implements VideoControllerListener {
    final PlayerPageView view;

    PlayerPageListener(PlayerPageView view) {
        this.view = view;
    }

    @Override
    public void onVideoRenderStarted() {
        ((ImageView) view.findCachedView(VideoViewIds.videoCoverPlaceHolder)).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onVideoRenderStopped() {
        ((ImageView) view.findCachedView(VideoViewIds.videoCoverPlaceHolder)).setVisibility(View.VISIBLE);
    }
}
