package com.zalsabex.video;

import com.veltenex.log.Logger;

/**
 * Bolts continuation exposed as a single INSTANCE; once the earlier task ends, it logs that task's
 * error if the task faulted and returns Unit, so nothing is passed on.
 */
final class UserInfoErrorLogger<TTaskResult, TContinuationResult> implements bolts.Continuation {
    public static final UserInfoErrorLogger INSTANCE = new UserInfoErrorLogger<>();

    @Override
    public final Object then(bolts.Task task) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(task, "task");
        if (task.isFaulted()) {
            Logger.log((Throwable) task.getError());
        }
        return kotlin.Unit.INSTANCE;
    }
}
