/*
 * Blocking FIFO of ThreadedTasks whose priority ResultDispatcher compares with each result's
 * version; terminate empties it and marks it TERMINATED.
 */
package com.veltenex.manager.task;

import java.util.concurrent.LinkedBlockingQueue;

public final class TaskQueue extends LinkedBlockingQueue<ThreadedTask> {

    private int priority;

    public TaskState state;

    public final int getPriority() {
        return priority;
    }

    public final void terminate() {
        this.clear();
        state = TaskState.TERMINATED;
    }

}
