package com.veltenex.log;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks on the strings of shared links.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for a web address (http or https, or a bare host name with a path). */
    public static boolean isValidUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    /** True when the string holds something other than white space. */
    public static boolean hasText(String s) {
        return s != null && s.trim().length() > 0;
    }
}
