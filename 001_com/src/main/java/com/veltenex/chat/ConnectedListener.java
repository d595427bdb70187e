/*
 * Bus listener that turns reconnection on through ReconnectManager before asking the TCP client to
 * connect; it keeps a reference to its creating NetworkStateManager.
 */
package com.veltenex.chat;

import com.veltenex.manager.ReconnectManager;
import com.veltenex.net.TcpClient;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ConnectedListener extends MainThreadListener {

    final NetworkStateManager owner;

    ConnectedListener(NetworkStateManager manager) {
        this.owner = manager;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        ReconnectManager.getInstance().enableReconnect();
        TcpClient.getInstance().connect();
    }

}
