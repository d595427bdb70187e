package com.zalsabex.video.player;

import b.m;
import b.p;

import com.veltenex.log.Logger;

import d.d.b.h;
import d.f_2;

/**
 * Shared stateless instance. It logs the throwable from g() when e() holds and has no other
 * effect.
 */
final class ShareErrorContinuation2<TTaskResult, TContinuationResult> implements m {

    public static final ShareErrorContinuation2 INSTANCE;

    @Override
    public final Object then(p task) {
        h.a(task, "task");
        if (task.e()) {
            Logger.error((Throwable) task.g());
        }

        return f_2.a;
    }

    static {
        ShareErrorContinuation2 instance = new ShareErrorContinuation2<>();
        INSTANCE = instance;
    }
}
