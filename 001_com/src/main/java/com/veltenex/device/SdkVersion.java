package com.veltenex.device;

import android.os.Build;

/**
 * Platform features by the device's API level.
 */
public final class SdkVersion {

    private SdkVersion() {
    }

    /** Intent.FLAG_ACTIVITY_CLEAR_TASK exists from API 11 (Honeycomb). */
    public static boolean supportsClearTask() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /** View.setSystemUiVisibility exists from API 11 (Honeycomb). */
    public static boolean supportsSystemUiVisibility() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
