package com.zalsabex.video;

import com.veltenex.log.Logger;

/**
 * Stateless continuation, shared via INSTANCE, that ends a Bolts chain: a faulted preceding task
 * has its error logged, and every case returns Unit to the next step.
 */
final class UserInfoFetchErrorLogger<TTaskResult, TContinuationResult> implements bolts.Continuation {
    public static final UserInfoFetchErrorLogger INSTANCE = new UserInfoFetchErrorLogger<>();

    @Override
    public final Object then(bolts.Task task) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(task, "task");
        if (task.isFaulted()) {
            Logger.log((Throwable) task.getError());
        }
        return kotlin.Unit.INSTANCE;
    }
}
