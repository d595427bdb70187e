/*
 * Posts the waiting notification through the helper's NotificationManager, then clears it so a
 * second run does nothing.
 */
package com.veltenex.notification;

final class NotifyRunnable extends DelayedNotifier {

    final NotificationHelper helper;

    NotifyRunnable(NotificationHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        if (pendingNotification != null) {
            helper.manager.notify(id, pendingNotification);
            pendingNotification = null;
        }
    }
}
