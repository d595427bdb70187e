package com.veltenex.manager.event;

import com.veltenex.manager.hub.HubNotifier;

/**
 * Network-wide events. The error event carries the server's error code (an Integer) to the
 * sending queues that listen for it, e.g. a contact list version error.
 */
public final class NetworkEventManager {
    private static final NetworkEventManager instance = new NetworkEventManager();

    private final HubNotifier errorEvent = new HubNotifier("network_error");

    private NetworkEventManager() {
    }

    public static NetworkEventManager getInstance() {
        return instance;
    }

    public HubNotifier getErrorEvent() {
        return errorEvent;
    }
}
