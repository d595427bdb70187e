/*
 * When run, sets the kill-scheduled flag to true on the AppStateManager it was built with.
 */
package com.veltenex.manager;

final class TrueCallbackRunnable implements Runnable
{
    final AppStateManager callback;

    TrueCallbackRunnable(AppStateManager callback)
    {
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        callback.setKillScheduled(true);
    }
}
