package com.veltenex.manager.task;

/**
 * Applies one task result to its queue on a background thread.
 */
final class ResultDispatcher implements Runnable {

    final TaskManager manager;

    final TaskResult result;

    ResultDispatcher(TaskManager manager, TaskResult result) {
        this.manager = manager;
        this.result = result;
    }

    @Override
    public final void run() {
        if (TaskManager.queues.containsKey(result.getKey())) {
            TaskQueue queue = TaskManager.queues.get(result.getKey());
            // Results whose version is below the queue's priority are ignored.
            if (queue.getPriority() <= result.getVersion()) {
                switch (result.getStatus()) {
                    case SUCCESS:
                        // On success the next queued task starts; an empty queue ends as
                        // TERMINATED.
                        ThreadedTask task = queue.poll();
                        if (task == null) {
                            queue.terminate();
                        } else {
                            task.dispatch();
                            // State is set after dispatch, so an ANY task has already finished
                            // running by then.
                            queue.state = TaskState.RUNNING;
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
