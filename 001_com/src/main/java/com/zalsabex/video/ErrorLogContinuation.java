package com.zalsabex.video;

import com.veltenex.log.Logger;

/**
 * Holds no state, so the single shared INSTANCE serves every use.
 */
final class ErrorLogContinuation<TTaskResult, TContinuationResult> implements bolts.Continuation {
    public static final ErrorLogContinuation INSTANCE = new ErrorLogContinuation();

    @Override
    public final kotlin.Unit then(bolts.Task task) {
        if (task.isFaulted()) {
            // The value from g() is cast to Throwable before it is logged.
            Logger.e((Throwable) task.getError());
        }
        // Returns kotlin.Unit.a in every case, whether or not anything was logged.
        return kotlin.Unit.INSTANCE;
    }

    ErrorLogContinuation() {
    }
}
