/*
 * Relays one file's upload events to every BBUploadFileEvent that UploadManager keeps for that
 * file name, and retries a failed upload up to five times before reporting the error. Both a
 * finish and a final error end with UploadManager.clearUpload for the file.
 */
package com.veltenex.manager.file;

import com.renvemex.network.file.callback.UploadFileCallback;
import com.veltenex.log.Logger;
import com.veltenex.manager.AppStateManager;
import com.veltenex.net.NetworkUtils;
import com.sellevel.jni.fileclient.BBUploadFileEvent;

import java.util.ArrayList;
import java.util.List;

final class UploadListener implements UploadFileCallback {
    private String fileName;
    final UploadManager manager;
    private int retryCount;
    /**
     * Set at construction and used to log the elapsed milliseconds on finish.
     */
    long startTime;

    UploadListener(UploadManager uploadManager, String str, byte ignored) {
        this(uploadManager, str);
    }

    private UploadListener(UploadManager uploadManager, String str) {
        this.manager = uploadManager;
        this.retryCount = 0;
        this.startTime = System.currentTimeMillis();
        this.fileName = str;
        this.retryCount = 0;
    }

    @Override
    public final void onUploadFinish(int i) {
        Logger.info("UploadFileEvent onFinish for %s", this.fileName);
        Logger.track("size:" + i + "|time:" + ((System.currentTimeMillis() - this.startTime)), "img_upload_async", 0L);
        List list = (List) this.manager.listenerMap.get(this.fileName);
        if (list != null) {
            for (BBUploadFileEvent event : (List<BBUploadFileEvent>) list) {
                event.onFinish();
            }
        }
        UploadManager.clearUpload(this.manager, this.fileName);
    }

    @Override
    public final void onUploadError(int i) {
        Logger.error("UploadFileEvent onError for %s %d", this.fileName, Integer.valueOf(i));
        // Retries only while connected, with fewer than 5 retries done and a code that is neither
        // 131 nor -161. The count rises before the call, so retryUpload sees 1 to 5; the sixth
        // error, with the count at 5, is final.
        if (NetworkUtils.isNetworkConnected() && this.retryCount < 5 && i != 131 && i != -161) {
            this.retryCount++;
            this.manager.retryUpload(this.retryCount, this.fileName, this);
        } else {
            // On a final failure a server ping goes out before the listeners hear the error.
            AppStateManager.getInstance().sendServerPing();
            List<BBUploadFileEvent> list = (List) this.manager.listenerMap.get(this.fileName);
            if (list != null) {
                // Listeners are walked over a copy, so one that changes the list in its callback
                // does not break the loop.
                for (BBUploadFileEvent event : new ArrayList<>(list)) {
                    event.onError(i);
                }
            }
            UploadManager.clearUpload(this.manager, this.fileName);
        }
    }

    @Override
    public final void onUploadProgress(int i, int i2) {
        List list = (List) this.manager.listenerMap.get(this.fileName);
        if (list != null) {
            for (BBUploadFileEvent event : (List<BBUploadFileEvent>) list) {
                event.onUploading(i, i2);
            }
        }
    }
}
