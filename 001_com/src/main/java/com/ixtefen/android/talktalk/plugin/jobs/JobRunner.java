/*
 * Keeps a synchronized set of job keys so BaseJob can tell whether a job with the same key is
 * already pending. addJob claims a key and removeJob releases it.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import com.veltenex.log.Logger;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class JobRunner {
    private Set<String> keys = Collections.synchronizedSet(new HashSet<>());

    public final void removeJob(String key) {
        keys.remove(key);
        Logger.debug("jobQueueManager - job removed %s", key);
    }

    public final boolean addJob(String key) {
        // Set.add returns false when the key is already present, so a second claim for the same
        // key fails until removeJob runs.
        if (!keys.add(key)) {
            Logger.error("jobQueueManager - duplicated job detected %s", key);
            return false;
        }

        Logger.debug("jobQueueManager - job added %s", key);
        return true;
    }
}
