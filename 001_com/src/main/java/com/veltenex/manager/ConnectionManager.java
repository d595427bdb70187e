package com.veltenex.manager;

import com.veltenex.net.TcpClient;

/**
 * Reacts to errors of the chat connection that do not end it (e.g. a sent chat left unacked):
 * the server is pinged, and an unanswered ping drops the connection so that it is made again.
 */
public final class ConnectionManager {
    private static final ConnectionManager instance = new ConnectionManager();

    private ConnectionManager() {
    }

    public static ConnectionManager getInstance() {
        return instance;
    }

    public void handleNonFatalError() {
        if (TcpClient.getInstance().isConnected()) {
            AppStateManager.getInstance().sendServerPing();
        }
    }
}
