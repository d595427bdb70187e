/*
 * Runnable posted when createThumbnail returns null; it reports THUMBNAIL_FAIL, the only code here
 * that differs from BITMAP_NULL.
 */
package com.veltenex.manager;

import com.veltenex.manager.core.ProcessingError;

final class ThumbnailFailure implements Runnable {

    final ThumbnailTask3 task;

    ThumbnailFailure(ThumbnailTask3 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.onProcessingFailed(ProcessingError.THUMBNAIL_FAIL);
    }
}
