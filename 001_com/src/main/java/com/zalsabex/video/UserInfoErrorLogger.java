package com.zalsabex.video;

import com.veltenex.log.Logger;

/**
 * Shared stateless instance; keep the class free of fields, since one INSTANCE serves every
 * caller.
 */
final class UserInfoErrorLogger<TTaskResult, TContinuationResult> implements b.m {
    public static final UserInfoErrorLogger INSTANCE = new UserInfoErrorLogger<>();

    @Override
    public final Object then(b.p task) {
        d.d.b.h.a(task, "task");
        // Only when e() holds is g() logged, and the cast throws if g() is not a Throwable.
        if (task.e()) {
            Logger.log((Throwable) task.g());
        }
        return d.f_2.a;
    }
}
