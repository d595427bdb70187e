/*
 * Posted for a download task that is not yet complete; on the loop scheduler it passes the task to
 * the registered progress listener.
 */
package com.veltenex.manager;

import com.veltenex.manager.registry.ManagerRegistry;

final class PackageProgressRunnable implements Runnable {
    final PackageDownloadTask task;

    PackageProgressRunnable(PackageDownloadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ManagerRegistry.getInstance().getDownloadProgressListener().onProgress(task);
    }
}
