/*
 * Reacts to the RTMP player's state. When playback starts, it marks the activity as started and
 * shows the video; the event and stop callbacks do nothing.
 */
package com.zalsabex.liveshow;

import com.ixtefen.rtmp.app.widget.PlayerStateListener;

final class RtmpPlayerListener extends PlayerStateListener {
    final RtmpVideoActivity activity;

    RtmpPlayerListener(RtmpVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerEvent(int x, int y) {

    }

    @Override
    public void onPlayStopped() {

    }

    @Override
    public void onPlayStarted() {
        RtmpVideoActivity.markStarted(activity, true);
        RtmpVideoActivity.showVideo(activity);
    }
}
