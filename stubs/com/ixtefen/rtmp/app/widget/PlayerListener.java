package com.ixtefen.rtmp.app.widget;

/**
 * Stand-in for the maker's RTMP player widget library (com.ixtefen.rtmp.app.widget, a wrapper
 * over the native ijkplayer; not served by any registry): what a VideoController tells its
 * listener about playback.
 */
public interface PlayerListener {
    /** A player event code and its extra value, as the native player reports them. */
    void onPlayerEvent(int event, int extra);

    void onPlayStarted();

    void onPlayStopped();
}
