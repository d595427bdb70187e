/*
 * Adapts upload events to two optional Runnables. An error logs its code and then runs
 * errorCallback, a finish runs finishCallback, and progress and destroy events are ignored. Either
 * Runnable may be null.
 */
package com.veltenex.manager;

import com.veltenex.log.Logger;
import com.sellevel.jni.fileclient.BBUploadFileEvent;

public final class UploadCallback implements BBUploadFileEvent {
    private Runnable errorCallback;
    private Runnable finishCallback;

    public UploadCallback(Runnable errorCallback, Runnable finishCallback) {
        this.errorCallback = errorCallback;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onUploading(int i, int i2) {

    }

    @Override
    public void onError(int i) {
        Logger.error("thumb upload event %d", i);
        if (errorCallback != null) {
            errorCallback.run();
        }
    }

    @Override
    public void onFinish() {
        if (finishCallback != null) {
            finishCallback.run();
        }
    }

    @Override
    public void onDestroy() {

    }
}
