/*
 * Holds the keyed TaskQueues shared with ResultDispatcher and subscribes a ResultListener to an
 * "onTaskExecutionResult" notification center. Creating the singleton also registers it for
 * logout. Logout unsubscribes the listener, terminates and removes every queue, and drops the
 * instance, so the next getInstance builds a fresh manager with a new subscription.
 */
package com.veltenex.manager.task;

import com.veltenex.manager.LogoutListener;
import com.veltenex.manager.LogoutManager;
import com.veltenex.notify.Listener;
import com.veltenex.notify.NotificationCenter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TaskManager implements LogoutListener {

    private static TaskManager instance;

    /**
     * The map is static so that ResultDispatcher can look up queues by result key; each single get
     * or put is synchronized.
     */
    static Map<String, TaskQueue> queues = Collections.synchronizedMap(new HashMap<String, TaskQueue>());

    private NotificationCenter resultBus;

    private Listener resultListener;

    private TaskManager() {
        this.resultListener = new ResultListener(this);
        this.getResultBus().addListener(resultListener);
        LogoutManager.getInstance().addListener(this);
    }

    public static TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    /**
     * A key with no queue is ignored; the queue stays in the map, emptied and TERMINATED.
     */
    public static void clearQueue(String string) {
        TaskQueue queue = queues.get(string);
        if (queue != null) {
            queue.terminate();
        }
    }

    @Override
    public final void logout() {
        this.getResultBus().removeListener(resultListener);
        for (TaskQueue queue : queues.values()) {
            queue.terminate();
        }
        queues.clear();
        instance = null;
    }

    private NotificationCenter getResultBus() {
        if (this.resultBus == null) {
            this.resultBus = new NotificationCenter("onTaskExecutionResult");
        }
        return this.resultBus;
    }

}
