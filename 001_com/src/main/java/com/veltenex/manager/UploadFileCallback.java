/*
 * Adapts the native upload event interface to two optional runnables. onFinish runs the finish
 * runnable and onError runs the error one, ignoring the code; progress and destroy events are
 * ignored. The constructor takes the error runnable first.
 */
package com.veltenex.manager;

import com.sellevel.jni.fileclient.BBUploadFileEvent;

final class UploadFileCallback implements BBUploadFileEvent {
    private final Runnable onFinishCallback;
    private final Runnable onErrorCallback;

    public UploadFileCallback(Runnable errorCallback, Runnable finishCallback) {
        this.onFinishCallback = finishCallback;
        this.onErrorCallback = errorCallback;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onError(int code) {
        if (this.onErrorCallback != null) {
            this.onErrorCallback.run();
        }
    }

    @Override
    public final void onFinish() {
        if (this.onFinishCallback != null) {
            this.onFinishCallback.run();
        }
    }

    @Override
    public final void onUploading(int max, int progress) {
    }
}
