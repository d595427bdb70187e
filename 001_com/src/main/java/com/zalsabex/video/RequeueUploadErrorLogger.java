/*
 * Bolts continuation kept as one shared INSTANCE; it checks whether the preceding task faulted
 * and, if so, passes that error to Logger, always returning Unit.
 */
package com.zalsabex.video;

import com.veltenex.log.Logger;

final class RequeueUploadErrorLogger<TTaskResult, TContinuationResult> implements bolts.Continuation {
    public static final RequeueUploadErrorLogger INSTANCE = new RequeueUploadErrorLogger<>();

    @Override
    public final Object then(bolts.Task task) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(task, "task");
        if (task.isFaulted()) {
            Logger.log((Throwable) task.getError());
        }
        return kotlin.Unit.INSTANCE;
    }
}
