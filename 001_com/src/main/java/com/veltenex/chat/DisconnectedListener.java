/*
 * Bus listener that turns reconnection off first, so the following TCP disconnect is not followed
 * by a reconnect from ReconnectManager; it keeps its creating NetworkStateManager.
 */
package com.veltenex.chat;

import com.veltenex.manager.ReconnectManager;
import com.veltenex.net.TcpClient;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class DisconnectedListener extends MainThreadListener {

    final NetworkStateManager owner;

    DisconnectedListener(NetworkStateManager manager) {
        this.owner = manager;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        ReconnectManager.getInstance().disableReconnect();
        TcpClient.getInstance().disconnect();
    }

}
