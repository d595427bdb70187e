package com.veltenex.notification;

import com.veltenex.notification.builder.basic.NotificationBuilderBase;
import com.veltenex.notification.conversation.MessageNotification;

import java.util.List;

/**
 * Picks a builder per data. NotificationHelper calls createStackedBuilder only when earlier
 * pending entries share the data's id.
 */
public interface NotificationFactory {

    /**
     * Create a NotificationBuilderBase
     *
     * @param data notification data used to build notification content
     */
    public NotificationBuilderBase createBuilder(NotificationData data);

    /**
     * Create a MessageNotification
     *
     * @param data notification data used to build notification content
     * @param data2 list of notification data used to build stacked notification
     */
    public MessageNotification createStackedBuilder(NotificationData data, List<NotificationData> data2);
}
