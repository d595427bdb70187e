/*
 * A stateless continuation, shared through instance, that logs a faulted task's error. It returns
 * Unit either way, so the task it produces completes normally instead of carrying the failure on.
 */
package com.zalsabex.video.player;

import com.veltenex.log.Logger;

import bolts.Continuation;
import bolts.Task;
import kotlin.Unit;

final class ErrorLoggingContinuation<TTaskResult, TContinuationResult> implements Continuation {
    public static final ErrorLoggingContinuation instance = new ErrorLoggingContinuation<>();

    @Override
    public final Object then(Task task) {
        if (task.isFaulted()) {
            Logger.error(task.getError());
        }
        return Unit.INSTANCE;
    }
}
