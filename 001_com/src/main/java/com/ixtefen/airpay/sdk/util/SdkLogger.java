package com.ixtefen.airpay.sdk.util;

import android.util.Log;

/**
 * Log lines of the wallet-app hand-off.
 */
public final class SdkLogger {
    private static final String TAG = "AirpaySdk";

    private SdkLogger() {
    }

    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
