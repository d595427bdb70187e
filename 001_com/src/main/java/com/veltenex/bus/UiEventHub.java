package com.veltenex.bus;

import com.veltenex.manager.hub.HubNotifier;

/**
 * Channels for events raised by views, such as a long press on a user's avatar in a chat row
 * (payload: that user's id).
 */
public final class UiEventHub {

    private static final UiEventHub instance = new UiEventHub();

    private final HubNotifier userLongClick = new HubNotifier("user_long_click");

    private UiEventHub() {
    }

    public static UiEventHub getInstance() {
        return instance;
    }

    public HubNotifier userLongClickEvent() {
        return userLongClick;
    }
}
