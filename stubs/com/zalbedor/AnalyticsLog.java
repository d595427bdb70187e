package com.zalbedor;

import android.util.Log;

/**
 * Stand-in for the analytics SDK's log helper (the SDK is not served by any registry); the
 * bundled BeeAnalyticsService calls it. Writes to the Android log only.
 */
public final class AnalyticsLog {
    private static final String TAG = "BeeAnalytics";

    private AnalyticsLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
