/*
 * ThumbnailTask2 posts this when ThumbnailLoader.extractThumbnail returns null, and it reports the
 * failure through onFail.
 */
package com.veltenex.manager;

import com.veltenex.manager.core.ProcessingError;

final class ThumbnailFailRunnable implements Runnable {
    final ThumbnailTask2 task;

    ThumbnailFailRunnable(ThumbnailTask2 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ImageResultListener callback = this.task.callback;
        ProcessingError error = ProcessingError.THUMBNAIL_FAIL;
        callback.onFail();
    }
}
