/*
 * Handles command 237 by logging the failure and telling the NetworkManager in the connection
 * field that the lobby is down; the payload is not read.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.lobby;

import com.ixtefen.android.talktalk.plugin.network.NetworkManager;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.veltenex.log.Logger;

public final class ConnectionFailedHandler extends PacketHandler {
    NetworkManager connection;

    @Override
    public final int commandId() {
        return 237;
    }

    @Override
    public final void handlePacket(byte[] bytes, int length) {
        Logger.error("Connection failed");
        connection.onLobbyDisconnected();
    }
}
