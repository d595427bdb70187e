package com.veltenex.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the club-side managers that keep per-account state (ClubChatListener); each registers
 * itself once when it is created.
 */
public final class ListenerRegistry {

    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    private final List<ClubChatListener> listeners = new ArrayList<ClubChatListener>();

    private ListenerRegistry() {
    }

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    /** Adds the listener once; registering the same listener again does nothing. */
    public synchronized void register(ClubChatListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
