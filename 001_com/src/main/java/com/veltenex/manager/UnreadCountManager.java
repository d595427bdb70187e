package com.veltenex.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltenex.app.AppContext;
import com.veltenex.manager.hub.ManagerHub;

import java.util.HashMap;
import java.util.Map;

/**
 * Unread counts by key ("buddy.&lt;id&gt;", "buddy_req&lt;id&gt;", "pa.&lt;id&gt;", "game_center.…",
 * "new_buzz" …), kept in memory and persisted in SharedPreferences.
 */
public final class UnreadCountManager {

    private static final String PREFS_NAME = "unread_counts";
    private static final String BUDDY_PREFIX = "buddy.";
    private static final String GAME_CENTER_PREFIX = "game_center.";

    private static UnreadCountManager instance;

    private final Map<String, Integer> counts = new HashMap<String, Integer>();

    private UnreadCountManager() {
        reload();
    }

    public static synchronized UnreadCountManager getInstance() {
        if (instance == null) {
            instance = new UnreadCountManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Reads the stored counts again. */
    public synchronized void reload() {
        counts.clear();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            if (entry.getValue() instanceof Integer) {
                counts.put(entry.getKey(), (Integer) entry.getValue());
            }
        }
    }

    public synchronized void incrementUnread(String key) {
        int count = getUnreadCount(key) + 1;
        counts.put(key, count);
        prefs().edit().putInt(key, count).apply();
        ManagerHub.getInstance().getUnreadNotifier().post(key);
    }

    public synchronized int getUnreadCount(String key) {
        Integer count = counts.get(key);
        return count == null ? 0 : count;
    }

    /** Total of all unread counts. */
    public synchronized int getUnreadCount() {
        int total = 0;
        for (Integer count : counts.values()) {
            total += count;
        }
        return total;
    }

    public boolean hasUnread(String key) {
        return getUnreadCount(key) > 0;
    }

    /** Removes the key; returns the count it had. */
    public synchronized int removeUnread(String key) {
        Integer count = counts.remove(key);
        prefs().edit().remove(key).apply();
        ManagerHub.getInstance().getUnreadNotifier().post(key);
        return count == null ? 0 : count;
    }

    public void clearCount(String key) {
        removeUnread(key);
    }

    public void clearBadge(String key) {
        removeUnread(key);
    }

    public synchronized int getUnreadTotalByPrefix(String prefix) {
        int total = 0;
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                total += entry.getValue();
            }
        }
        return total;
    }

    /** Removes every key with this prefix; returns the sum of their counts. */
    public synchronized int removeUnreadByPrefix(String prefix) {
        int total = 0;
        SharedPreferences.Editor editor = prefs().edit();
        java.util.Iterator<Map.Entry<String, Integer>> it = counts.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Integer> entry = it.next();
            if (entry.getKey().startsWith(prefix)) {
                total += entry.getValue();
                editor.remove(entry.getKey());
                it.remove();
            }
        }
        editor.apply();
        ManagerHub.getInstance().getUnreadNotifier().post(prefix);
        return total;
    }

    /** Unread chat messages from this buddy. */
    public int getUnreadCountByUser(long userId) {
        return getUnreadCount(BUDDY_PREFIX + userId);
    }

    public void removeBuddyUnread(long userId) {
        removeUnread(BUDDY_PREFIX + userId);
    }

    public int getGameCenterUnreadCount() {
        return getUnreadTotalByPrefix(GAME_CENTER_PREFIX);
    }

    public boolean hasGameCenterUnread() {
        return getGameCenterUnreadCount() > 0;
    }

    public void removeGameCenterUnread() {
        removeUnreadByPrefix(GAME_CENTER_PREFIX);
    }
}
