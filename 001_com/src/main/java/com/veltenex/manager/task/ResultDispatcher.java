/*
 * Applies one TaskResult to the TaskQueue stored under its key, running on the background
 * executor. Results for unknown keys are ignored. On SUCCESS the next queued task is started, or
 * the queue is terminated when none is left; FAIL terminates the queue and drops its remaining
 * tasks.
 */
package com.veltenex.manager.task;

final class ResultDispatcher implements Runnable {

    final TaskManager manager;

    final TaskResult result;

    ResultDispatcher(TaskManager manager, TaskResult result) {
        this.manager = manager;
        this.result = result;
    }

    @Override
    public final void run() {
        TaskQueue queue = TaskManager.queues.get(result.getKey());
        if (queue != null) {
            // A result older than the queue is ignored. For example, with a queue priority of 3, a
            // result of version 2 is dropped, while a version of 3 or more is applied.
            if (queue.getPriority() <= result.getVersion()) {
                switch (result.getStatus()) {
                    case SUCCESS:
                        ThreadedTask task = queue.poll();
                        if (task == null) {
                            queue.terminate();
                        } else {
                            // State is set before dispatch, so an ANY task that finishes at once
                            // leaves its own final state in place.
                            queue.state = TaskState.RUNNING;
                            task.dispatch();
                        }
                        break;
                    case FAIL:
                        queue.terminate();
                    default:
                        break;
                }
            }
        }
    }

}
