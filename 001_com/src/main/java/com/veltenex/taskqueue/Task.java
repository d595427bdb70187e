package com.veltenex.taskqueue;

/**
 * Work item run by TaskDeliveryService, ordered by priority.
 * If the task returns false, the TDS will keep retrying it whenever isReadyForRetry returns true,
 * until it succeeds.
 */
public abstract class Task {
    /**
     * Lower values run first; see PriorityComparator.
     */
    protected int getPriority() {
        return 0;
    }

    protected boolean isExpired() {
        return false;
    }

    /**
     * Checked each round for a failed task; returning false only delays the retry.
     */
    protected boolean isReadyForRetry() {
        return true;
    }

    protected abstract boolean onExecuteInBackground() throws InterruptedException;
}
