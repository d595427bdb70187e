package com.ixtefen.rtmp.app.widget;

import android.util.Log;

/**
 * Stand-in for the RTMP player widget library's player controller (a native ijkplayer wrapper,
 * not served by any registry). It keeps the play state the app sets and tells its listener when
 * play starts and stops; no stream is fetched or decoded.
 */
public class VideoController {
    private static final String TAG = "VideoController";
    private PlayerListener playerListener;
    private String dataSource;
    private boolean playing;
    private boolean released;

    public void setPlayerListener(PlayerListener listener) {
        this.playerListener = listener;
    }

    final void setDataSource(String url) {
        this.dataSource = url;
    }

    public void start() {
        if (released || playing) {
            return;
        }
        Log.i(TAG, "start " + dataSource + " (stand-in: nothing is played)");
        playing = true;
        if (playerListener != null) {
            playerListener.onPlayStarted();
        }
    }

    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        if (playerListener != null) {
            playerListener.onPlayStopped();
        }
    }

    public void release() {
        stop();
        released = true;
        playerListener = null;
    }
}
