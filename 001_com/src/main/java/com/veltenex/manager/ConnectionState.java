package com.veltenex.manager;

/**
 * Whether the chat connection owes a session resume: checked and cleared by
 * NetworkManager.checkConnection.
 */
public final class ConnectionState {
    private static final ConnectionState instance = new ConnectionState();

    private volatile boolean pendingReconnect = false;

    private ConnectionState() {
    }

    public static ConnectionState getInstance() {
        return instance;
    }

    public boolean isPendingReconnect() {
        return pendingReconnect;
    }

    public void setPendingReconnect(boolean pendingReconnect) {
        this.pendingReconnect = pendingReconnect;
    }
}
