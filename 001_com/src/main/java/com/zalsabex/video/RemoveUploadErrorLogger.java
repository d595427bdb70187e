/*
 * Stateless continuation with one shared INSTANCE: when the Bolts task it follows is faulted, it
 * logs the task's error, then returns Unit whatever the outcome.
 */
package com.zalsabex.video;

import com.veltenex.log.Logger;

final class RemoveUploadErrorLogger<TTaskResult, TContinuationResult> implements bolts.Continuation {
    public static final RemoveUploadErrorLogger INSTANCE = new RemoveUploadErrorLogger<>();

    @Override
    public final Object then(bolts.Task task) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(task, "task");
        if (task.isFaulted()) {
            Logger.log((Throwable) task.getError());
        }
        return kotlin.Unit.INSTANCE;
    }
}
