/*
 * CompressTask posts this when compression throws. It calls onFail on the task's listener and
 * passes no error detail.
 */
package com.veltenex.manager;

import com.veltenex.manager.core.ProcessingError;

final class BitmapNullRunnable implements Runnable {
    final CompressTask task;

    BitmapNullRunnable(CompressTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ImageResultListener callback = this.task.callback;
        ProcessingError error = ProcessingError.BITMAP_NULL;
        callback.onFail();
    }
}
