/*
 * Read-only result routed by key to a TaskQueue; it takes effect only when its version is at least
 * the queue's priority.
 */
package com.veltenex.manager.task;

public final class TaskResult {

    private String key;
    private int version;

    private ResultStatus status;

    public final int getVersion() {
        return version;
    }

    public final String getKey() {
        return key;
    }

    public final ResultStatus getStatus() {
        return status;
    }

}
