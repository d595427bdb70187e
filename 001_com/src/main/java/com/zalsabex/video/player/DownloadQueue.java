/*
 * Holds the pending FetchTask deque that a single worker thread running DownloadWorker drains,
 * plus the stop flag that thread polls between tasks. enqueue replaces the pending work and starts
 * the thread the first time. PlayerController.stop sets the flag and interrupts the thread.
 */
package com.zalsabex.video.player;

import com.veltenex.log.Logger;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public final class DownloadQueue {
    private boolean stopped;
    final PlayerController owner;
    private LinkedBlockingDeque<FetchTask> taskQueue;
    private final Thread worker;

    public DownloadQueue(PlayerController owner) {
        this.owner = owner;
        taskQueue = new LinkedBlockingDeque<>();
        worker = new Thread(new DownloadWorker(this));
    }

    public static final LinkedBlockingDeque<FetchTask> getTaskQueue(DownloadQueue queue) {
        return queue.taskQueue;
    }

    public final void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public final boolean getStopped() {
        return stopped;
    }

    public final Thread getWorker() {
        return worker;
    }

    // Replaces any pending tasks with the given list and starts the worker on first use.
    public final void enqueue(List<FetchTask> l) {
        // An empty list leaves the current queue as it is, so an empty update never cancels
        // pending tasks.
        if (!l.isEmpty()) {
            Logger.info("task list size " + l.size());
            taskQueue.clear();
            taskQueue.addAll(l);
            // A Thread can be started only once, so this check keeps a later enqueue from starting
            // it again while it is still running.
            if (!worker.isAlive()) {
                worker.start();
            }
        } else {
            Logger.info("task list empty skip");
        }
    }
}
