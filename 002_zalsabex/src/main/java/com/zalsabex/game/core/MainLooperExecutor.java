/*
 * Forwards posting, delayed posting and removal of tasks to the host main loop singleton, looked
 * up on every call.
 */
package com.zalsabex.game.core;

import com.veltenex.loop.MainLoop;

final class MainLooperExecutor implements TaskExecutor {
    final GameEnvironment environment;

    MainLooperExecutor(GameEnvironment environment) {
        this.environment = environment;
    }

    @Override
    public final void post(Runnable runnable) {
        MainLoop.getInstance().post(runnable);
    }

    @Override
    public final void postDelayed(Runnable runnable, int delayedMillis) {
        // The delay is passed through unchanged, in milliseconds.
        MainLoop.getInstance().postDelayed(runnable, delayedMillis);
    }

    @Override
    public final void remove(Runnable runnable) {
        MainLoop.getInstance().remove(runnable);
    }
}
