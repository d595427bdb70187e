/*
 * A Callable that NotificationHelper runs in the background. It asks the helper's factory for a
 * builder for one data item and returns the built Notification, which ShowNotificationCallback
 * then receives.
 */
package com.veltenex.notification;

import com.veltenex.notification.builder.basic.NotificationBuilderBase;

import java.util.concurrent.Callable;

final class BuildNotificationTask implements Callable {

    final NotificationHelper helper;
    final NotificationData data;

    BuildNotificationTask(NotificationHelper helper, NotificationData data) {
        this.helper = helper;
        this.data = data;
    }

    @Override
    public final Object call() {
        NotificationBuilderBase builder = helper.factory.createBuilder(data);
        return builder.buildNotification(helper.context);
    }
}
