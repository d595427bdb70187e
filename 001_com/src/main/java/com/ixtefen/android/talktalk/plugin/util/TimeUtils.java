package com.ixtefen.android.talktalk.plugin.util;

import java.util.Locale;

/**
 * Time formatting for the live show's music player.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** A duration in milliseconds as minutes and seconds, e.g. 185000 gives "03:05". */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
