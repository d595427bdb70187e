package com.veltenex.manager.events;

import com.veltenex.notify.NotificationCenter;

/**
 * The friend notification of the sign-in flow (data: the LoginCredentials a friend request
 * hands over), a NotificationCenter its listeners add themselves to.
 */
public final class FriendEventManager {

    private static volatile FriendEventManager instance;

    private final NotificationCenter friendEvent = new NotificationCenter("friend_event");

    private FriendEventManager() {
    }

    public static FriendEventManager getInstance() {
        if (instance == null) {
            synchronized (FriendEventManager.class) {
                if (instance == null) {
                    instance = new FriendEventManager();
                }
            }
        }
        return instance;
    }

    public NotificationCenter getFriendEvent() {
        return friendEvent;
    }
}
