/*
 * Persists two longs, the inactive start time and the last inactive duration, as one JSON object
 * in the file "app_state_data" through FileSystemManager, and reads each value back separately.
 * Every write replaces both values, so saveDuration reads the stored start first to keep it. Each
 * read falls back to a default when the file text is null or empty, is not valid JSON, or lacks
 * the key.
 */
package com.veltenex.manager;

import android.text.TextUtils;

import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class AppStateStore {

    private static volatile AppStateStore instance = null;

    private AppStateStore() {
    }

    /**
     * Double-checked locking on the volatile field, so threads racing on the first call still
     * share a single instance.
     */
    static AppStateStore getInstance() {
        if (instance == null) {
            synchronized (AppStateStore.class) {
                if (instance == null) {
                    instance = new AppStateStore();
                }
            }
        }
        return instance;
    }

    /**
     * If a put throws, the exception is logged and whatever was added is still written, replacing
     * the previous file contents.
     */
    static void saveState(long inactiveStart, long inactiveDuration) {
        JSONObject json = new JSONObject();
        try {
            json.put("inactive_start", inactiveStart);
            json.put("last_inactive_duration", inactiveDuration);
        } catch (JSONException e) {
            Logger.logException(e);
        }
        FileSystemManager.getInstance().writeText("app_state_data", json.toString());
    }

    static long loadInactiveStart(long t) {
        // Stays 0 when nothing usable is stored, because the JSONObject constructor and getLong
        // both throw JSONException on bad text or a missing key.
        long inactiveStart = 0;
        String jsonStr = FileSystemManager.getInstance().readFile("app_state_data");
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                inactiveStart = json.getLong("inactive_start");
            } catch (JSONException e) {
                Logger.logException(e);
            }
        }
        return inactiveStart;
    }

    final void saveDuration(long duration) {
        // Only the duration changes: with a stored start of 5000, saveDuration(300) rewrites the
        // file as start 5000 and duration 300, and with no stored start the start becomes 0.
        saveState(loadInactiveStart(0), duration);
    }

    static long loadInactiveDuration(long t) {
        // The caller's t is the fallback, e.g. loadInactiveDuration(-1) returns -1 when no
        // duration was saved.
        long inactiveDuration = t;
        String jsonStr = FileSystemManager.getInstance().readFile("app_state_data");
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                inactiveDuration = json.getLong("last_inactive_duration");
            } catch (JSONException e) {
                Logger.logException(e);
            }
        }
        return inactiveDuration;
    }
}
