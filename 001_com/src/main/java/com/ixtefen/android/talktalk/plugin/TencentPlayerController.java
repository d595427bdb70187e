/*
 * Wraps a TXLivePlayer bound to a TXCloudVideoView. setup must run first, because it creates the
 * player and config and attaches the listener and view, and startPlay, pause and resume call the
 * player directly. setMuted and stop check for a missing player. stop detaches the listener and
 * the view after stopping playback, and destroy releases the video view.
 */
package com.ixtefen.android.talktalk.plugin;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class TencentPlayerController {
    private TXCloudVideoView mTXCloudVideoView;
    private TXLivePlayConfig mTXLivePlayConfig;
    private ITXLivePlayListener mTXLivePlayListener;
    private TXLivePlayer mTXLivePlayer;

    public TencentPlayerController() {
        super();
    }

    protected final void setup(TXCloudVideoView tXCloudVideoView, ITXLivePlayListener iTXLivePlayListener) {
        this.mTXCloudVideoView = tXCloudVideoView;
        this.mTXLivePlayConfig = new TXLivePlayConfig();
        this.mTXLivePlayListener = iTXLivePlayListener;
        // The minimum and maximum are both 1, so the auto-adjusted cache time is held at that one
        // value.
        this.mTXLivePlayConfig.setAutoAdjustCacheTime(true);
        this.mTXLivePlayConfig.setMaxAutoAdjustCacheTime(((float)1));
        this.mTXLivePlayConfig.setMinAutoAdjustCacheTime(((float)1));
        this.mTXLivePlayer = new TXLivePlayer(tXCloudVideoView.getContext());
        this.mTXLivePlayer.setConfig(this.mTXLivePlayConfig);
        this.mTXLivePlayer.setPlayListener(this.mTXLivePlayListener);
        this.mTXLivePlayer.setPlayerView(this.mTXCloudVideoView);
    }

    protected final void startPlay(String path, int isTrendingSinger, int rows, boolean usePFlv) {
        // Render mode is 0 when usePFlv is false or isTrendingSinger is below rows, and 1
        // otherwise; e.g. usePFlv true, isTrendingSinger 3 and rows 2 give 1.
        if(!usePFlv) {
            this.mTXLivePlayer.setRenderMode(0);
        }
        else if(isTrendingSinger < rows) {
            this.mTXLivePlayer.setRenderMode(0);
        }
        else {
            this.mTXLivePlayer.setRenderMode(1);
        }
        int playType;
        // The play type given to startPlay with path is 1 without usePFlv and 0 with it.
        if(!usePFlv) {
            playType = 1;
        }
        else {
            playType = 0;
        }
        this.mTXLivePlayer.startPlay(path, playType);
    }

    protected final void pause() {
        // The isPlaying checks stop pause and resume from being repeated on a player that is
        // already in that state.
        if(this.mTXLivePlayer.isPlaying()) {
            this.mTXLivePlayer.pause();
        }

        if(this.mTXCloudVideoView != null) {
            this.mTXCloudVideoView.onPause();
        }
    }

    protected final void resume() {
        if(!this.mTXLivePlayer.isPlaying()) {
            this.mTXLivePlayer.resume();
        }

        if(this.mTXCloudVideoView != null) {
            this.mTXCloudVideoView.onResume();
        }
    }

    protected final void setMuted(boolean muted) {
        if(this.mTXLivePlayer != null) {
            this.mTXLivePlayer.setMute(muted);
        }
    }

    final void stop() {
        if(this.mTXLivePlayer != null) {
            // The listener is cleared before stopping, so no play events reach the activity during
            // or after the stop.
            this.mTXLivePlayer.setPlayListener(null);
            this.mTXLivePlayer.stopPlay(true);
            this.mTXLivePlayer.setPlayerView(null);
        }

        if(this.mTXCloudVideoView != null) {
            this.mTXCloudVideoView.onStop();
        }
    }

    protected final void destroy() {
        if(this.mTXCloudVideoView != null) {
            this.mTXCloudVideoView.onDestroy();
        }
    }
}
