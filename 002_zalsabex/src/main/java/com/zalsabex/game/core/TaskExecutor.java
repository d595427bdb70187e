/*
 * Declares posting, delayed posting and removal of Runnable tasks, with delays in milliseconds.
 */
package com.zalsabex.game.core;

public interface TaskExecutor {
    void post(Runnable runnable);
    void postDelayed(Runnable runnable, int delayedMillis);
    void remove(Runnable runnable);
}
