/*
 * Callable that calls resumeUpload on the shared task, then drops it from the model's pending set,
 * its upload queue and its saved tasks, and persists what remains through saveTasks.
 */
package com.zalsabex.video;

import java.util.concurrent.Callable;

final class RemoveUploadTask<V> implements Callable<Object> {
    final kotlin.jvm.internal.Ref.ObjectRef taskRef;
    final VideoUploadModel uploadModel;

    RemoveUploadTask(VideoUploadModel videoUploadModel, kotlin.jvm.internal.Ref.ObjectRef objectRef) {
        this.uploadModel = videoUploadModel;
        this.taskRef = objectRef;
    }

    @Override
    public final Object call() {
        ((VideoUploadTask) this.taskRef.element).resumeUpload();
        VideoUploadModel.getPendingTasks(this.uploadModel).remove((VideoUploadTask) this.taskRef.element);
        // Removing it from the queue keeps UploadWorker from taking it later.
        VideoUploadModel.getUploadQueue(this.uploadModel).remove((VideoUploadTask) this.taskRef.element);
        VideoUploadModel.getSavedTasks(this.uploadModel).remove((VideoUploadTask) this.taskRef.element);
        VideoUploadModel.saveTasks(this.uploadModel);
        return kotlin.Unit.INSTANCE;
    }
}
