/*
 * Logs the error of a faulted task and returns Unit.INSTANCE whatever the outcome. It holds no
 * state, so the one INSTANCE created in the static block is reused for every task it is attached
 * to.
 */
package com.zalsabex.video.player;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class ReportErrorContinuation<TTaskResult, TContinuationResult> implements Continuation {

    public static final ReportErrorContinuation INSTANCE;

    @Override
    public final Object then(Task task) {
        Intrinsics.checkExpressionValueIsNotNull(task, "task");
        if (task.isFaulted()) {
            Logger.error((Throwable) task.getError());
        }

        return Unit.INSTANCE;
    }

    static {
        ReportErrorContinuation instance = new ReportErrorContinuation<>();
        INSTANCE = instance;
    }
}
