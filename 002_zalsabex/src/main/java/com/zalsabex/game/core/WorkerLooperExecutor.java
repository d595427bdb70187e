/*
 * Forwards posting and delayed posting of tasks to the host worker loop singleton, looked up on
 * each call.
 */
package com.zalsabex.game.core;

import com.veltenex.loop.WorkerLoop;

final class WorkerLooperExecutor implements TaskExecutor {
    final GameEnvironment environment;

    WorkerLooperExecutor(GameEnvironment environment) {
        this.environment = environment;
    }

    @Override
    public final void post(Runnable runnable) {
        WorkerLoop.getInstance().post(runnable);
    }

    @Override
    public final void postDelayed(Runnable runnable, int delayedMillis) {
        // The delay is passed through unchanged, in milliseconds.
        WorkerLoop.getInstance().postDelayed(runnable, delayedMillis);
    }

    @Override
    public final void remove(Runnable runnable) {
    }
}
