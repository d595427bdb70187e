package com.veltenex.controller;

import com.veltenex.manager.hub.HubNotifier;

/**
 * App-wide channels of controller events. The message channel carries a chat message (a
 * ChatKeyHolder) that has changed, so that whatever shows it (the recent-chat list) can refresh.
 */
public final class NotifyHub {

    private static final NotifyHub INSTANCE = new NotifyHub();

    private final HubNotifier message = new HubNotifier("message_changed");

    public static NotifyHub getInstance() {
        return INSTANCE;
    }

    private NotifyHub() {
    }

    public HubNotifier getMessageNotifier() {
        return message;
    }
}
