package com.zalbedor;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics SDK the app reports events and user properties to (not served by
 * any registry). It keeps the user id and properties in memory and logs each event; nothing
 * leaves the device.
 */
public final class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";
    private static String userId;
    private static final Map<String, Object> userProperties = new HashMap<>();

    private AnalyticsTracker() {
    }

    public static void trackEvent(Context context, String event, boolean once) {
        Log.d(TAG, "event " + event + " user " + userId);
    }

    public static synchronized void setUserId(String id) {
        userId = id;
    }

    public static synchronized void setUserProperty(String name, boolean value) {
        userProperties.put(name, value);
    }
}
