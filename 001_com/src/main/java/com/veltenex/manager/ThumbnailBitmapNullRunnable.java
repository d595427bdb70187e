/*
 * ThumbnailTask2 posts this when the bytes do not decode to a bitmap. It calls onFail on the
 * task's listener without an error detail.
 */
package com.veltenex.manager;

import com.veltenex.manager.core.ProcessingError;

final class ThumbnailBitmapNullRunnable implements Runnable {
    final ThumbnailTask2 task;

    ThumbnailBitmapNullRunnable(ThumbnailTask2 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ImageResultListener callback = this.task.callback;
        ProcessingError error = ProcessingError.BITMAP_NULL;
        callback.onFail();
    }
}
