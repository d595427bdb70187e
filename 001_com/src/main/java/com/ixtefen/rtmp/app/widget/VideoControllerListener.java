package com.ixtefen.rtmp.app.widget;

/**
 * Events of a VideoController's playback. Every method has an empty default, so a listener
 * overrides only what it needs.
 */
public interface VideoControllerListener {

    /** The video's own size, known once the player is prepared. */
    default void onVideoSizeChanged(int width, int height) {
    }

    default void onPrepared() {
    }

    /** Prepared, with the video's own width and height (0 when it has no video track). */
    default void onPrepared(int width, int height) {
    }

    /** A seek is done: the position and the video's length, in milliseconds. */
    default void onSeekFinish(int position, int duration) {
    }

    /** Playback waits for more data. */
    default void onBufferStart() {
    }

    /** Enough data came in; playback goes on. */
    default void onBufferEnd() {
    }

    default void onCompletion() {
    }

    default void onStarted() {
    }

    default void onResumed() {
    }

    /** Playback position in milliseconds, reported while a preview plays. */
    default void onProgress(int position) {
    }

    /** The first frame is on screen. */
    default void onVideoRenderStarted() {
    }

    /** Playback stopped or paused; no frame is being rendered any more. */
    default void onVideoRenderStopped() {
    }
}
