/*
 * Runnable posted when BitmapFactory cannot decode the source bytes; it reports BITMAP_NULL, the
 * same code as the read failures.
 */
package com.veltenex.manager;

import com.veltenex.manager.core.ProcessingError;

final class NullDecodeFailure implements Runnable {

    final ThumbnailTask3 task;

    NullDecodeFailure(ThumbnailTask3 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.onProcessingFailed(ProcessingError.BITMAP_NULL);
    }
}
