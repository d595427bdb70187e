package com.zalsabex.video.player;

import b.m;
import b.p;

import com.veltenex.log.Logger;

import d.d.b.h;
import d.f_2;

/**
 * Shared stateless instance. It only logs the throwable from g() when e() holds and changes
 * nothing else.
 */
final class FollowErrorContinuation<TTaskResult, TContinuationResult> implements m {

    public static final FollowErrorContinuation INSTANCE;

    @Override
    public final Object then(p task) {
        h.a(task, "task");
        if (task.e()) {
            Logger.error((Throwable) task.g());
        }

        return f_2.a;
    }

    static {
        FollowErrorContinuation instance = new FollowErrorContinuation<>();
        INSTANCE = instance;
    }
}
