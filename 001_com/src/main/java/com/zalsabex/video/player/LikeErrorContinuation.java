package com.zalsabex.video.player;

import b.m;
import b.p;

import com.veltenex.log.Logger;

import d.d.b.h;
import d.f_2;

/**
 * Shared stateless instance. When e() holds it logs the throwable from g(), and it returns f_2.a
 * either way.
 */
final class LikeErrorContinuation<TTaskResult, TContinuationResult> implements m {

    public static final LikeErrorContinuation INSTANCE;

    @Override
    public final Object then(p task) {
        h.a(task, "task");
        if (task.e()) {
            Logger.error((Throwable) task.g());
        }

        return f_2.a;
    }

    static {
        LikeErrorContinuation instance = new LikeErrorContinuation<>();
        INSTANCE = instance;
    }
}
