/*
 * ThumbnailTask2 posts this after both files are stored. It passes the thumbnail key (the original
 * key plus "_tn") and the original key to onSuccess.
 */
package com.veltenex.manager;

final class ThumbnailSuccessRunnable implements Runnable {
    final ThumbnailTask2 task;
    final String thumbKey;
    final byte[] thumbData;
    final String originKey;

    ThumbnailSuccessRunnable(ThumbnailTask2 task, String thumbKey, byte[] thumbData, String originKey) {
        this.task = task;
        this.thumbKey = thumbKey;
        this.thumbData = thumbData;
        this.originKey = originKey;
    }

    @Override
    public final void run() {
        this.task.callback.onSuccess(this.thumbKey, this.originKey);
    }
}
