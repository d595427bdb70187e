package com.veltenex.feature;

/**
 * Switches for features that can be turned off in a build. The video feed (swiping through a
 * whole feed in the player rather than only the opened video) is on.
 */
public final class FeatureSwitch {

    private static final boolean VIDEO_FEED_ENABLED = true;

    private FeatureSwitch() {
    }

    public static boolean isVideoFeedEnabled() {
        return VIDEO_FEED_ENABLED;
    }
}
