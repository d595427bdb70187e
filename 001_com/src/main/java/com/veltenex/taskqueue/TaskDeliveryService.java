/*
 * Runs queued background tasks one pass at a time on a single worker thread. enqueue adds a task
 * to a static priority queue shared by every service instance and starts the service with the
 * new_task extra. onStartCommand then submits one drainQueue pass, and DeliveryResultHandler
 * either stops the service once both queues are empty or starts it again for another pass. Tasks
 * that fail move to a per-instance retry list, which each pass checks before the pending queue.
 */
package com.veltenex.taskqueue;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskDeliveryService extends Service {

    /**
     * With one thread, passes submitted from onStartCommand run one after another and never
     * overlap.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Guarded by the class lock because enqueue may add from any thread; 5 is only the starting
     * capacity.
     */
    private static PriorityQueue<com.veltenex.taskqueue.Task> pendingTasks = new PriorityQueue(5, new PriorityComparator());
    private ArrayList<com.veltenex.taskqueue.Task> retryTasks = new ArrayList<Task>();

    public static void enqueue(Task task) {
        synchronized (TaskDeliveryService.class) {
            pendingTasks.add(task);
        }
        Intent intent = new Intent(AppContext.getApplication(), TaskDeliveryService.class);
        intent.putExtra("new_task", true);
        AppContext.getApplication().startService(intent);
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The intent is null when the system restarts this sticky service, and then no pass is
     * scheduled.
     */
    public int onStartCommand(Intent intent, int i, int j) {
        boolean flag;
        if (intent != null)
            flag = intent.getBooleanExtra("new_task", false);
        else
            flag = false;
        if (flag)
            bolts.Task.call(new DeliveryTask(this), executor).continueWith(new DeliveryResultHandler(this), bolts.Task.UI_THREAD_EXECUTOR, null);
        return Service.START_STICKY;
    }

    /**
     * Runs at most one ready task: a retry task that is ready first, otherwise the next pending one.
     * A task that fails is kept for retry.
     *
     * @return true when no pending or retry tasks are left
     */
    public final boolean drainQueue() {

        Logger.d("task_delivery run");

        Task readyRetryTask = null;

        if (!retryTasks.isEmpty()) {
            for (Iterator<com.veltenex.taskqueue.Task> it = retryTasks.iterator(); it.hasNext(); ) {
                com.veltenex.taskqueue.Task task = it.next();
                if (task.isReadyForRetry()) {
                    readyRetryTask = task;
                    break;
                }
            }
            if (readyRetryTask != null) {
                retryTasks.remove(readyRetryTask);
            }
        }

        com.veltenex.taskqueue.Task readyPendingTask = null;
        // The pending queue is polled only when no retry task is ready, so a ready retry task
        // always runs first.
        if (readyRetryTask == null) {
            synchronized (TaskDeliveryService.class) {
                if (!pendingTasks.isEmpty()) {
                    readyPendingTask = pendingTasks.poll();
                }
            }
        }

        com.veltenex.taskqueue.Task task = readyRetryTask != null ? readyRetryTask : readyPendingTask;
        if (task != null) {
            boolean flag = false;
            // An interrupted run counts as a failure, and the task goes to retryTasks.
            try {
                flag = task.onExecuteInBackground();
            } catch (InterruptedException interruptedexception) {
                Logger.e("task interrupted");
            }
            if (flag) {
                synchronized (TaskDeliveryService.class) {
                    pendingTasks.remove(task);
                }
            } else {
                retryTasks.add(task);
            }
        }

        // A retry task that is not yet ready keeps this false, so the handler restarts the service
        // and passes repeat until that task runs.
        synchronized (TaskDeliveryService.class) {
            return pendingTasks.isEmpty() && retryTasks.isEmpty();
        }
    }


    public void onDestroy() {
        super.onDestroy();
        executor.shutdown();
    }
}
