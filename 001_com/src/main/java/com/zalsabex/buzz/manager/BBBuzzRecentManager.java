package com.zalsabex.buzz.manager;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the ids of buzz items (type 0) and comments (type 1) pushed by the server since they were
 * last read; removeAll clears one type once it has been seen.
 */
public class BBBuzzRecentManager {

    private static BBBuzzRecentManager sInstance;

    private final Map<Integer, Set<Long>> mRecent = new HashMap<Integer, Set<Long>>();

    private BBBuzzRecentManager() {
    }

    public static synchronized BBBuzzRecentManager getInstance() {
        if (sInstance == null) {
            sInstance = new BBBuzzRecentManager();
        }
        return sInstance;
    }

    /** Adds the ids under the given type, keeping the order they arrived in. */
    public synchronized void push(List<Long> ids, int type) {
        Set<Long> set = mRecent.get(type);
        if (set == null) {
            set = new LinkedHashSet<Long>();
            mRecent.put(type, set);
        }
        set.addAll(ids);
    }

    /** Forgets every id of the given type. */
    public synchronized void removeAll(int type) {
        mRecent.remove(type);
    }
}
