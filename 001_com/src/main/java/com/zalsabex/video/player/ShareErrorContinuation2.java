/*
 * Logs the error of a faulted task and ignores successful ones, returning Unit.INSTANCE either
 * way. The static block creates the single shared INSTANCE, which is possible because the class
 * keeps no per-task state.
 */
package com.zalsabex.video.player;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class ShareErrorContinuation2<TTaskResult, TContinuationResult> implements Continuation {

    public static final ShareErrorContinuation2 INSTANCE;

    @Override
    public final Object then(Task task) {
        Intrinsics.checkExpressionValueIsNotNull(task, "task");
        if (task.isFaulted()) {
            Logger.error((Throwable) task.getError());
        }

        return Unit.INSTANCE;
    }

    static {
        ShareErrorContinuation2 instance = new ShareErrorContinuation2<>();
        INSTANCE = instance;
    }
}
