/*
 * Runnable posted when ThumbnailTask3 catches an IOException or OutOfMemoryError; it reports
 * BITMAP_NULL to that task's listener.
 */
package com.veltenex.manager;

import com.veltenex.manager.core.ProcessingError;

final class LoadFailure implements Runnable {

    final ThumbnailTask3 task;

    LoadFailure(ThumbnailTask3 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.onProcessingFailed(ProcessingError.BITMAP_NULL);
    }
}
