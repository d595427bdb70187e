package com.zalsabex.video;

import com.veltenex.log.Logger;

/**
 * Holds no state, so the single shared INSTANCE serves every use.
 */
final class ErrorLogContinuation<TTaskResult, TContinuationResult> implements b.m {
    public static final ErrorLogContinuation INSTANCE = new ErrorLogContinuation();

    @Override
    public final d.f_2 then(b.p task) {
        if (task.e()) {
            // The value from g() is cast to Throwable before it is logged.
            Logger.e((Throwable) task.g());
        }
        // Returns d.f_2.a in every case, whether or not anything was logged.
        return d.f_2.a;
    }

    ErrorLogContinuation() {
    }
}
