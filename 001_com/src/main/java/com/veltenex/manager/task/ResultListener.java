/*
 * Receives objects from TaskManager's result bus and ignores anything that is not a TaskResult.
 * Each result goes to a ResultDispatcher on the background executor.
 */
package com.veltenex.manager.task;

import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.notify.Listener;

final class ResultListener implements Listener {

    final TaskManager manager;

    ResultListener(TaskManager manager) {
        this.manager = manager;
    }

    @Override
    public final void fire(Object obj) {
        if (obj != null && obj instanceof TaskResult) {
            BackgroundExecutor.getInstance().execute(new ResultDispatcher(manager, (TaskResult) obj));
        }
    }

}
