/*
 * Handles command 235 by logging, informing userManager that the lobby is connected, then posting
 * a NetworkStatusEvent with ConnectionState.CONNECTED; the payload is ignored.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.lobby;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.ConnectionState;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.veltenex.log.Logger;

public final class LobbyConnectedHandler extends PacketHandler {
    @Override
    public final int commandId() {
        return 235;
    }

    @Override
    public final void handlePacket(byte[] bytes, int length) {
        Logger.info("-- lobby server connected!");
        // onLobbyConnected is called before the event is posted, so the manager has been told
        // before any subscriber is notified.
        userManager.onLobbyConnected();
        ConnectionState state = ConnectionState.CONNECTED;
        Event2 event = new Event2("NetworkStatusEvent");
        event.put("data", state);
        EventBus2.post(event);
    }
}
