package com.ixtefen.rtmp.app.widget;

/**
 * A PlayerListener whose callbacks do nothing until overridden.
 */
public abstract class PlayerStateListener implements PlayerListener {
    @Override
    public void onPlayerEvent(int event, int extra) {
    }

    @Override
    public void onPlayStarted() {
    }

    @Override
    public void onPlayStopped() {
    }
}
