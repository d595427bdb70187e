/*
 * A continuation for BuildStackedNotificationTask, run on the UI thread. A successful result gets
 * LED settings and is queued on the helper's DelayedNotifier under the data's id. Faulted or
 * cancelled tasks are ignored.
 */
package com.veltenex.notification;

import android.app.Notification;

import bolts.Continuation;
import bolts.Task;

final class ShowStackedNotificationCallback implements Continuation {

    final NotificationHelper helper;
    final NotificationData data;

    ShowStackedNotificationCallback(NotificationHelper helper, NotificationData data) {
        this.helper = helper;
        this.data = data;
    }

    @Override
    public final Object then(Task task) {
        if (task.isCompleted() && !task.isFaulted() && !task.isCancelled()) {
            Notification notification = (Notification) task.getResult();
            // Same LED values as the plain callback: orange, 800 ms on, 1600 ms off, enabled by
            // FLAG_SHOW_LIGHTS.
            notification.ledARGB = 0xFFFF7E05;
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            notification.ledOnMS = 800;
            notification.ledOffMS = 1600;

            helper.notifier.schedule(data.getId(), notification);
        }
        return null;
    }
}
