/*
 * Lifecycle of a TaskQueue: ResultDispatcher sets RUNNING, and terminate sets TERMINATED.
 */
package com.veltenex.manager.task;

public enum TaskState {

    INIT,
    RUNNING,
    TERMINATED;

}
