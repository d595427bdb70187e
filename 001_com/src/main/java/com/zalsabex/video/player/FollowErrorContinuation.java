/*
 * A shared Bolts continuation with no state that logs a faulted task's error and otherwise does
 * nothing, returning Unit.INSTANCE in both cases. Having no fields, the single INSTANCE built in
 * the static block can serve any number of tasks.
 */
package com.zalsabex.video.player;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class FollowErrorContinuation<TTaskResult, TContinuationResult> implements Continuation {

    public static final FollowErrorContinuation INSTANCE;

    @Override
    public final Object then(Task task) {
        Intrinsics.checkExpressionValueIsNotNull(task, "task");
        if (task.isFaulted()) {
            Logger.error((Throwable) task.getError());
        }

        return Unit.INSTANCE;
    }

    static {
        FollowErrorContinuation instance = new FollowErrorContinuation<>();
        INSTANCE = instance;
    }
}
