/*
 * Receives the downloaded bytes when a GIF is missing from storage. onFinish writes them to the
 * path held in cacheKey and then decodes and delivers them on the UI thread through GifCacheTask.
 */
package com.veltenex.image;

import bolts.Task;

import com.veltenex.manager.file.DownloadCallback2;
import com.veltenex.manager.file.FileSystemManager;

import java.io.IOException;

public final class GifDownloadCallback implements DownloadCallback2 {

    final String cacheKey;
    final GifLoadListener listener;


    GifDownloadCallback(String c, GifLoadListener l) {
        cacheKey = c;
        listener = l;
    }

    @Override
    public final void onFinish(byte[] data, int length) {
        try {
            // the write does not declare IOException, this keeps the catch valid
            if (false) {
                throw (IOException) null;
            }
            FileSystemManager manager = FileSystemManager.getInstance();
            manager.writeIfAbsent(cacheKey, data, length);
            Task.call(new GifCacheTask(this, data), Task.UI_THREAD_EXECUTOR);
        } catch (IOException e) {
        }
    }

    /**
     * A failed download is ignored, so the listener gets no call.
     */
    @Override
    public final void onError(int statusCode) {
    }


}
