package com.veltenex.manager;

import com.veltenex.manager.file.UploadManager;

/**
 * Runs after a user's small upload succeeds. Uploads the large file, then reports to the batch
 * counter or to onFail.
 */
final class AvatarBatchLoadTask implements Runnable {
    final AvatarCache cache;
    final long userId;
    final int total;
    final Runnable onDone;
    final Runnable onFail;

    AvatarBatchLoadTask(AvatarCache cache, long userId, int total, Runnable onDone, Runnable onFail) {
        this.cache = cache;
        this.userId = userId;
        this.total = total;
        this.onDone = onDone;
        this.onFail = onFail;
    }

    @Override
    public final void run() {
        AvatarCache.getInstance();

        UploadCallback cbsmall = new UploadCallback(new BatchFailTask(this),
                new BatchCompleteTask(this));

        String path = AvatarCache.getLargePath(userId);
        UploadManager.getInstance().uploadFile(
                String.valueOf(userId) + "-large", path, cbsmall);
    }
}
