/*
 * Runnable posted on success that passes the thumbnail key (image key plus "_tn") and the image
 * key (MD5 of the source bytes) to onProcessingComplete.
 */
package com.veltenex.manager;

final class ProcessCompletion implements Runnable {

    final ThumbnailTask3 task;

    final String thumbnailKey;

    final String originalKey;

    ProcessCompletion(ThumbnailTask3 task, String thumbnailKey, String originalKey) {
        this.task = task;
        this.thumbnailKey = thumbnailKey;
        this.originalKey = originalKey;
    }

    @Override
    public void run() {
        task.listener.onProcessingComplete(thumbnailKey, originalKey);
    }
}
