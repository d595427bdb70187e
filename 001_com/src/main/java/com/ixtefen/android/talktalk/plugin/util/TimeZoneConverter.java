/*
 * Converts server time strings to epoch milliseconds and formats millisecond durations as minutes
 * and seconds.
 */
package com.ixtefen.android.talktalk.plugin.util;

import android.text.TextUtils;

import com.veltenex.log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeZoneConverter {

    /**
     * Parses "yyyy-MM-dd HH:mm:ss.SSSSSS" or "yyyy-MM-dd HH:mm:ss" in GMT, or in the given
     * time zone if one is set. Returns 0 if neither format matches.
     */
    public static long parseTime(String timeString, String timeZone) {
        // Both formats are built on each call, so no SimpleDateFormat is shared between threads.
        SimpleDateFormat sdfGmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS");
        sdfGmt.setTimeZone(TimeZone.getTimeZone("GMT"));

        SimpleDateFormat shortSdfGmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        shortSdfGmt.setTimeZone(TimeZone.getTimeZone("GMT"));

        if (!TextUtils.isEmpty(timeZone)) {
            sdfGmt.setTimeZone(TimeZone.getTimeZone(timeZone));
            shortSdfGmt.setTimeZone(TimeZone.getTimeZone(timeZone));
        }

        try {
            // When the string does not fit the long pattern, the ParseException is swallowed and
            // the short pattern is tried next.
            return sdfGmt.parse(timeString).getTime();
        } catch (ParseException e1) {
        }

        try {
            return shortSdfGmt.parse(timeString).getTime();
        } catch (ParseException e1) {
        }

        Logger.error("Cannot parse time string: %s", timeString);
        return 0;
    }

    public static String formatDuration(long time) {
        // Minutes are not folded into hours, so 3725000 ms is 3725 s and shows as "62:05". Any
        // part below one second is dropped.
        long seconds = time / 1000;

        long second = seconds % 60;
        long minute = seconds / 60;
        return String.format(Locale.ENGLISH, "%d:%02d", minute, second);
    }
}
