/*
 * Handles command 236 by passing the disconnect to userManager; unlike the connected handler it
 * posts no NetworkStatusEvent and ignores the payload.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.lobby;

import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;

public final class LobbyDisconnectedHandler extends PacketHandler {
    @Override
    public final int commandId() {
        return 236;
    }

    @Override
    public final void handlePacket(byte[] bytes, int length) {
        userManager.onLobbyDisconnected();
    }
}
