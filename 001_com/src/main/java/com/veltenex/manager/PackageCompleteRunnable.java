/*
 * Runs on the loop scheduler once a package download finishes: it removes the task from the
 * owner's pending collection and then tells the registered listener.
 */
package com.veltenex.manager;

import com.veltenex.manager.registry.ManagerRegistry;

final class PackageCompleteRunnable implements Runnable {
    final PackageDownloadTask task;

    PackageCompleteRunnable(PackageDownloadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.owner.pendingPackages.remove(this.task);
        ManagerRegistry.getInstance().getDownloadCompleteListener().onPackageDownloaded(task.packageInfo);
    }
}
