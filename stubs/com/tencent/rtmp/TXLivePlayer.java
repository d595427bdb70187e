package com.tencent.rtmp;

import android.content.Context;
import android.util.Log;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the Tencent live player (a native SDK not served by any registry). It keeps the
 * play state the app sets and logs what it is asked to play; no stream is fetched or decoded, so
 * no play event is ever reported.
 */
public class TXLivePlayer {
    private static final String TAG = "TXLivePlayer";
    private TXLivePlayConfig config;
    private ITXLivePlayListener listener;
    private TXCloudVideoView view;
    private int renderMode;
    private boolean playing;
    private boolean paused;
    private boolean mute;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    /** Returns 0, as the SDK does when the play request is accepted. */
    public int startPlay(String url, int type) {
        Log.i(TAG, "startPlay " + url + " type " + type + " (stand-in: nothing is played)");
        playing = true;
        paused = false;
        return 0;
    }

    public boolean isPlaying() {
        return playing && !paused;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        paused = false;
        return 0;
    }
}
