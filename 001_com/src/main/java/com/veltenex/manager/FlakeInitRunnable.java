/*
 * Delayed task for AppStateManager. It moves the app into background state, then clears
 * pendingKillTask to mark that no such task remains pending.
 */
package com.veltenex.manager;

final class FlakeInitRunnable implements Runnable {
    final AppStateManager manager;

    FlakeInitRunnable(AppStateManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.enterBackground();
        this.manager.pendingKillTask = null;
    }
}
