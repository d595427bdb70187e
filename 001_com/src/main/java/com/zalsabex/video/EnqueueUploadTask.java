/*
 * Callable that appends the task held in the shared ObjectRef to the upload model's queue, calls
 * retryUpload on it, then persists the model's task lists through saveTasks.
 */
package com.zalsabex.video;

import java.util.concurrent.Callable;

final class EnqueueUploadTask<V> implements Callable<Object> {
    final kotlin.jvm.internal.Ref.ObjectRef taskRef;
    final VideoUploadModel uploadModel;

    EnqueueUploadTask(VideoUploadModel videoUploadModel, kotlin.jvm.internal.Ref.ObjectRef objectRef) {
        this.uploadModel = videoUploadModel;
        this.taskRef = objectRef;
    }

    @Override
    public final Object call() {
        // Once added, the task can be taken at any moment by UploadWorker's blocking loop on its
        // own thread.
        VideoUploadModel.getUploadQueue(this.uploadModel).addLast((VideoUploadTask) this.taskRef.element);
        ((VideoUploadTask) this.taskRef.element).retryUpload();
        VideoUploadModel.saveTasks(this.uploadModel);
        return kotlin.Unit.INSTANCE;
    }
}
