package com.zalsabex.sdk.helper;

import android.util.Log;

import java.util.Locale;

/**
 * Log lines of the SDK parts (payment, http helpers). Messages with arguments are formatted with
 * String.format; r() writes a line under the caller's own tag.
 */
public final class BBLogger {
    private static final String TAG = "ZalsabexSDK";

    private BBLogger() {
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(Locale.ENGLISH, message, args);
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void i(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void e(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void r(String tag, String message) {
        Log.i(tag, message);
    }
}
