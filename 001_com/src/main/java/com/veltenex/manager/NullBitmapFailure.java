/*
 * Runnable posted when ThumbnailTask3 reads null bytes from the source path; it reports
 * BITMAP_NULL to the task's listener.
 */
package com.veltenex.manager;

import com.veltenex.manager.core.ProcessingError;

final class NullBitmapFailure implements Runnable {

    final ThumbnailTask3 task;

    NullBitmapFailure(ThumbnailTask3 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.onProcessingFailed(ProcessingError.BITMAP_NULL);
    }
}
