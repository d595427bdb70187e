/*
 * Forwards lifecycle callbacks to its AppStateManager: going to background cancels the owner's
 * self-kill timer and writes a log line, while coming to foreground calls the owner's killSelf.
 */
package com.veltenex.manager;

import com.veltenex.log.Logger;

final class AppStateListener implements LifecycleListener {

    final AppStateManager owner;

    AppStateListener(AppStateManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onBackground() {
        this.owner.cancelSelfKillTimer();
        Logger.error("application enter foreground");
    }

    @Override
    public final void onForeground() {
        this.owner.killSelf();
    }
}
