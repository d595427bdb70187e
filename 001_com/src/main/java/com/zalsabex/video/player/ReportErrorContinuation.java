package com.zalsabex.video.player;

import b.m;
import b.p;

import com.veltenex.log.Logger;

import d.d.b.h;
import d.f_2;

/**
 * Shared stateless instance that logs the throwable from g() when e() holds and never touches any
 * state.
 */
final class ReportErrorContinuation<TTaskResult, TContinuationResult> implements m {

    public static final ReportErrorContinuation INSTANCE;

    @Override
    public final Object then(p task) {
        h.a(task, "task");
        if (task.e()) {
            Logger.error((Throwable) task.g());
        }

        return f_2.a;
    }

    static {
        ReportErrorContinuation instance = new ReportErrorContinuation<>();
        INSTANCE = instance;
    }
}
