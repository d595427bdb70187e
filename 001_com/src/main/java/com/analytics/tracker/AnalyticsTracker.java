package com.analytics.tracker;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Usage analytics: the signed-in user id, user properties and named events. No analytics service
 * is reached; events go to the log with the current user id and properties.
 */
public final class AnalyticsTracker {

    private static final String TAG = "AnalyticsTracker";
    private static final Map<String, Object> userProperties = new HashMap<>();
    private static String userId;

    private AnalyticsTracker() {
    }

    public static synchronized void setUserId(String id) {
        userId = id;
    }

    public static synchronized void setUserProperty(String name, boolean value) {
        userProperties.put(name, value);
    }

    /**
     * once: the event is only reported the first time it is tracked on this install.
     */
    public static synchronized void trackEvent(Context context, String event, boolean once) {
        if (once) {
            String key = "tracked_" + event;
            android.content.SharedPreferences prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            if (prefs.getBoolean(key, false)) {
                return;
            }
            prefs.edit().putBoolean(key, true).apply();
        }
        Log.i(TAG, "event " + event + " user " + userId + " " + userProperties);
    }
}
