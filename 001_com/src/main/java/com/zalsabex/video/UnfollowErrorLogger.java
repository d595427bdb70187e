package com.zalsabex.video;

import com.veltenex.log.Logger;

final class UnfollowErrorLogger<TTaskResult, TContinuationResult> implements b.m {
    public static final UnfollowErrorLogger INSTANCE = new UnfollowErrorLogger<>();

    /**
     * Shared stateless instance used after an unfollow.
     */
    @Override
    public final Object then(b.p task) {
        d.d.b.h.a(task, "task");
        // Logs g() only when e() holds.
        if (task.e()) {
            Logger.log((Throwable) task.g());
        }
        return d.f_2.a;
    }
}
