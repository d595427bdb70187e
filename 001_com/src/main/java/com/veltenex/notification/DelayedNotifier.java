/*
 * Holds at most one notification waiting to be posted under an id, and re-arms itself on the
 * LoopScheduler so the subclass's run posts it later.
 */
package com.veltenex.notification;

import android.app.Notification;

import com.veltenex.loop.LoopScheduler;

abstract class DelayedNotifier implements Runnable {

    protected Notification pendingNotification;
    protected int id = 0;

    public final void schedule(int id, Notification notification) {
        // a different id arrived: show the one still waiting first
        if (id != this.id && pendingNotification != null) {
            run();
        }
        this.id = id;
        this.pendingNotification = notification;

        // The earlier scheduling of this runnable is dropped and a new one is set at 1000, so each
        // call restarts the wait.
        LoopScheduler.getInstance().cancel(this);
        LoopScheduler.getInstance().schedule(this, 1000);
    }
}
