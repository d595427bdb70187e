/*
 * Second stage of an avatar batch upload: after a user's small avatar has uploaded, it uploads the
 * large "<id>-large" file from its local avatar path. Its two outcomes are BatchFailTask, which
 * posts onFail, and BatchCompleteTask, which counts the finished user against total.
 */
package com.veltenex.manager;

import com.veltenex.manager.file.UploadManager;

import java.util.concurrent.atomic.AtomicInteger;

final class AvatarBatchLoadTask implements Runnable {
    final AvatarCache cache;
    final long userId;
    final int total;
    final Runnable onDone;
    final Runnable onFail;
    /** The counter of the batch this upload belongs to, so a later batch can't mix in. */
    final AtomicInteger pendingCount;

    AvatarBatchLoadTask(AvatarCache cache, long userId, int total, Runnable onDone, Runnable onFail) {
        this.cache = cache;
        this.userId = userId;
        this.total = total;
        this.onDone = onDone;
        this.onFail = onFail;
        this.pendingCount = cache.pendingCount;
    }

    @Override
    public final void run() {
        AvatarCache.getInstance();

        // The failure runnable comes first and the completion runnable second, in the same order
        // loadAll uses for the small upload.
        UploadCallback cbsmall = new UploadCallback(new BatchFailTask(this),
                new BatchCompleteTask(this));

        String path = AvatarCache.getLargePath(userId);
        UploadManager.getInstance().uploadFile(
                String.valueOf(userId) + "-large", path, cbsmall);
    }
}
