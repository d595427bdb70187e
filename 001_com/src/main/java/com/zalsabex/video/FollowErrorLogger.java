/*
 * Shared, stateless Bolts continuation that sends a faulted task's error to Logger and returns
 * Unit, so a failure in the chained task is recorded rather than dropped.
 */
package com.zalsabex.video;

import com.veltenex.log.Logger;

final class FollowErrorLogger<TTaskResult, TContinuationResult> implements bolts.Continuation {
    public static final FollowErrorLogger INSTANCE = new FollowErrorLogger<>();

    @Override
    public final Object then(bolts.Task task) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(task, "task");
        if (task.isFaulted()) {
            Logger.log((Throwable) task.getError());
        }
        return kotlin.Unit.INSTANCE;
    }
}
