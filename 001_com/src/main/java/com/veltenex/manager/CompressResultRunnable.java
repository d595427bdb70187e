/*
 * Runs on LoopScheduler after CompressTask succeeds. It hands the saved sticker path to the
 * listener, with null as the origin path.
 */
package com.veltenex.manager;

final class CompressResultRunnable implements Runnable {
    final CompressTask task;
    final String path;
    final byte[] thumbnail;

    CompressResultRunnable(CompressTask task, String path, byte[] thumbnail) {
        this.task = task;
        this.path = path;
        this.thumbnail = thumbnail;
    }

    @Override
    public final void run() {
        this.task.callback.onSuccess(this.path, null);
    }
}
