/*
 * A Bolts continuation that runs on the UI thread after BuildNotificationTask. On success it adds
 * LED settings and hands the notification to the helper's DelayedNotifier; a faulted or cancelled
 * task shows nothing.
 */
package com.veltenex.notification;

import android.app.Notification;

import bolts.Continuation;
import bolts.Task;

final class ShowNotificationCallback implements Continuation {

    final NotificationHelper helper;
    final NotificationData data;

    ShowNotificationCallback(NotificationHelper helper, NotificationData data) {
        this.helper = helper;
        this.data = data;
    }

    @Override
    public final Object then(Task task) {
        if (task.isCompleted() && !task.isFaulted() && !task.isCancelled()) {
            Notification notification = (Notification) task.getResult();
            // Orange LED, 800 ms on and 1600 ms off. FLAG_SHOW_LIGHTS is set so these fields take
            // effect.
            notification.ledARGB = 0xFFFF7E05;
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            notification.ledOnMS = 800;
            notification.ledOffMS = 1600;

            helper.notifier.schedule(data.getId(), notification);
        }
        return null;
    }
}
