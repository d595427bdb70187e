/*
 * Keeps two per-user maps of timestamps, each entry with a one-shot flag, and judges them against
 * a 60-second window. recordExpiring fills the first map, which isStale and markIfFresh read;
 * recordIfNewer fills the second, which isPendingValid and markDone use. Once an entry is flagged,
 * markIfFresh and isPendingValid no longer report it.
 */
package com.veltenex.voice;

import com.veltenex.app.AppConfig;
import com.veltenex.log.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public final class TimedFlagCache {

    private static TimedFlagCache instance;
    private Map<Integer, TimestampEntry> expiringEntries;
    private Map<Integer, TimestampEntry> retryEntries;

    static {
        instance = null;
    }

    public static TimedFlagCache getInstance() {
        if (instance == null)
            instance = new TimedFlagCache();
        return instance;
    }

    private TimedFlagCache() {
        expiringEntries = new HashMap<Integer, TimestampEntry>();
        retryEntries = new HashMap<Integer, TimestampEntry>();
    }

    public final void recordExpiring(int userId, int timestamp) {
        expiringEntries.put(userId, new TimestampEntry(timestamp));
    }

    /**
     * A user with no entry counts as stale. For example, with stamp 1000: at now 1060 the cutoff
     * is 1000 and the entry is fresh; at 1061 the cutoff is 1001 and it is stale.
     */
    public final boolean isStale(int userId) {
        boolean flag = false;

        if (expiringEntries.containsKey(userId)) {
            int timeoutMs = 60;
            if (expiringEntries.get(userId).timestamp < TimeUtils.currentUnixSeconds() - timeoutMs)
                flag = true;
            else
                flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    public final void forget(int userId) {
        expiringEntries.remove(userId);
    }

    /**
     * Unlike isStale, the cutoff adds AppConfig.startupFlag to now, and a missing entry gives
     * false. This returns true at most once per entry. For example, with startupFlag 0, stamp 1000
     * and now 1030, 1000 is not below 970, so it returns true and sets the flag; the next call
     * returns false.
     */
    public final boolean markIfFresh(int userId) {
        boolean flag = false;
        if (!expiringEntries.containsKey(userId)) {
            flag = false;
        } else {
            int k = TimeUtils.currentUnixSeconds();
            int l = AppConfig.startupFlag;
            int timeoutMs = 60;
            int i = (k + l) - timeoutMs;
            TimestampEntry entry = expiringEntries.get(userId);
            if (entry.timestamp < i)
                flag = false;
            else if (entry.flagged)
                flag = false;
            else
                flag = true;
            if (flag)
                expiringEntries.get(userId).flagged = true;
        }
        return flag;
    }

    public final void recordIfNewer(int userId, int timestamp) {

        // Only a strictly newer timestamp replaces the entry, which also resets its flag; an equal
        // or older one changes nothing.
        if (!retryEntries.containsKey(userId) || retryEntries.get(userId).timestamp < timestamp)
            retryEntries.put(userId, new TimestampEntry(timestamp));

    }

    /**
     * For example, with startupFlag 0 and stamp 1000: now 1060 gives an age of 60, which is valid;
     * now 1061 gives 61, which is invalid.
     */
    public final boolean isPendingValid(int userId) {
        boolean flag = false;
        if (retryEntries.containsKey(userId)) {
            int timeoutMs = 60;
            int k = AppConfig.startupFlag + TimeUtils.currentUnixSeconds();
            TimestampEntry entry = retryEntries.get(userId);
            if (k - entry.timestamp > timeoutMs)
                flag = false;
            else if (entry.flagged)
                flag = false;
            else
                flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public final void markDone(int userId) {
        TimestampEntry entry = retryEntries.get(userId);
        if (entry != null)
            entry.flagged = true;
    }
}
