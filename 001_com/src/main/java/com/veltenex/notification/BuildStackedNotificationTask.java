/*
 * A Callable used when an incoming item matches a saved pending id and is marked stacked. It asks
 * the factory for a stacked builder and returns its Notification, which goes to
 * ShowStackedNotificationCallback.
 */
package com.veltenex.notification;

import com.veltenex.notification.conversation.MessageNotification;

import java.util.List;
import java.util.concurrent.Callable;

final class BuildStackedNotificationTask implements Callable {

    final NotificationHelper helper;
    final NotificationData data;
    /**
     * NotificationHelper fills this with the earlier pending entries that have the same id,
     * followed by the new data as the last element.
     */
    final List stack;

    BuildStackedNotificationTask(NotificationHelper helper,
            NotificationData data, List stack) {
        this.helper = helper;
        this.data = data;
        this.stack = stack;
    }

    @Override
    public final Object call() {
        MessageNotification builder = helper.factory.createStackedBuilder(data, stack);
        return builder.buildNotification(helper.context);
    }
}
