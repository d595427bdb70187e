/*
 * Implemented by activities that accept notification handlers and packets from
 * NotificationDispatcher.
 */
package com.veltenex.protocol.notification;

import com.veltenex.notify.Listener;

public interface NotificationTarget {

    void registerNotification(String networkNotification, Listener handler);

    void fireNotification(String networkNotification, Object packet);
}
