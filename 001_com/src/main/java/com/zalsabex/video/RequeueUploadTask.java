/*
 * Callable that moves the shared task out of the model's saved tasks and onto the tail of the
 * upload queue, behind anything already waiting, then calls retryUpload on it.
 */
package com.zalsabex.video;

import java.util.concurrent.Callable;

final class RequeueUploadTask<V> implements Callable<Object> {
    final kotlin.jvm.internal.Ref.ObjectRef taskRef;
    final VideoUploadModel uploadModel;

    RequeueUploadTask(VideoUploadModel videoUploadModel, kotlin.jvm.internal.Ref.ObjectRef objectRef) {
        this.uploadModel = videoUploadModel;
        this.taskRef = objectRef;
    }

    @Override
    public final Object call() {
        VideoUploadModel.getSavedTasks(this.uploadModel).remove((VideoUploadTask) this.taskRef.element);
        VideoUploadModel.getUploadQueue(this.uploadModel).addLast((VideoUploadTask) this.taskRef.element);
        ((VideoUploadTask) this.taskRef.element).retryUpload();
        return kotlin.Unit.INSTANCE;
    }
}
