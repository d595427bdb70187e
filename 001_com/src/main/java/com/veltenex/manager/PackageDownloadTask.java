/*
 * Counts how many of a package's files are done against the total, starting from
 * StickerManager.getDownloadProgress. Each dispatchResult call, including the one the constructor
 * makes, posts either a completion runnable or a progress runnable to the loop scheduler.
 */
package com.veltenex.manager;

import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.loop.LoopScheduler;

public final class PackageDownloadTask {

    public BBStickerPackageInfo packageInfo;

    private int progress;
    private int total;
    final StickerManager owner;

    protected PackageDownloadTask(StickerManager owner, BBStickerPackageInfo packageInfo) {
        this.owner = owner;
        this.packageInfo = packageInfo;

        int[] rc = StickerManager.getDownloadProgress(packageInfo);
        progress = rc[0];
        total = rc[1];

        dispatchResult();
    }

    /**
     * Two tasks are equal when their packages share an id, which lets the owner's
     * pendingPackages.remove find a task by its package alone.
     */
    @Override
    public final boolean equals(Object o) {
        if (o instanceof PackageDownloadTask) {
            PackageDownloadTask other = (PackageDownloadTask) o;
            return this.packageInfo.getPackageId() == other.packageInfo.getPackageId();
        } else {
            return false;
        }
    }

    public final int getProgress() {
        return this.progress;
    }

    public final boolean isComplete() {
        return total == progress;
    }

    /**
     * Integer division truncates: with 3 files done out of 8, this gives 300 / 8 = 37.
     */
    public final int getPercent() {
        return (progress * 100) / total;
    }

    public final void increment() {
        this.progress++;
    }

    public final void dispatchResult() {
        if (isComplete()) {
            LoopScheduler.getInstance().post(new PackageCompleteRunnable(this));
        } else {
            LoopScheduler.getInstance().post(new PackageProgressRunnable(this));
        }
    }
}
