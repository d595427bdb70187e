package com.ixtefen.rtmp.app.widget;

/**
 * What a VideoController tells its listener about playback.
 */
public interface PlayerListener {
    /** A player event code and its extra value, as the native player reports them. */
    void onPlayerEvent(int event, int extra);

    void onPlayStarted();

    void onPlayStopped();
}
