package com.zalsabex.video.player;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Shared stateless instance. When e() holds it logs the throwable from g(), and it returns Unit.a
 * either way.
 */
final class LikeErrorContinuation<TTaskResult, TContinuationResult> implements Continuation {

    public static final LikeErrorContinuation INSTANCE;

    @Override
    public final Object then(Task task) {
        Intrinsics.checkExpressionValueIsNotNull(task, "task");
        if (task.isFaulted()) {
            Logger.error((Throwable) task.getError());
        }

        return Unit.INSTANCE;
    }

    static {
        LikeErrorContinuation instance = new LikeErrorContinuation<>();
        INSTANCE = instance;
    }
}
