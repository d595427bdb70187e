// Stand-in for the logger of the push-notification client library (GPNS); no registry serves it.
// Only the members the app calls: messages go to the Android log.
package com.ixtefen.android.gpns.log;

import android.util.Log;

public class GpnsLogger {

    private static final String TAG = "GPNS";

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
