package com.zalsabex.chat.processor2;

import com.renvemex.network.dispatch.DataHandler;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.veltenex.log.Logger;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.ReconnectManager;
import com.veltenex.manager.ServerConfigManager;
import com.veltenex.manager.UserAccount;
import com.veltenex.net.ConnectionStateHolder;
import com.veltenex.net.NetworkUtils;
import com.veltenex.net.TcpClient;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;

public class TcpDisconnectHandler implements DataHandler
{
    @Override
    public int getCommand() {
        return 236;
    }

    @Override
    public void onDataReceived(final byte[] array, final int n) {
        Logger.info("tcp-connection connection dropped");
        LoopScheduler.getInstance().post(new ConnectionDropTask(this, array, n));
    }

    protected final void handleConnectionError(final byte[] array, final int n) {
        TcpClient.getInstance().onAuthResult(false);
        TcpClient.getInstance().resetConnection();
        final StringBuilder sb = new StringBuilder();
        final int n2;
        if (n == 9) {
            // A 4-byte big-endian error code followed by the server IPv4 address
            n2 = (array[0] & 0xFF) << 24 | (array[1] & 0xFF) << 16 | (array[2] & 0xFF) << 8 | (array[3] & 0xFF);
            for (int i = 0; i < 4; ++i) {
                sb.append(array[i + 4] & 0xFF);
                if (i != 3) {
                    sb.append('.');
                }
            }
        }
        else {
            n2 = 3;
        }
        Logger.info("tcp-connection error:%d %s", n2, sb.toString());
        // Code 1 while the device has network sets the switch-server flag passed to getNextDelay.
        final boolean b = NetworkUtils.isNetworkConnected() && n2 == 1;
        // Codes 2 and 3 with network clear the cached auth server; since 3 is the fallback, any
        // payload that is not 9 bytes clears it when online.
        if (NetworkUtils.isNetworkConnected() && (n2 == 2 || n2 == 3)) {
            ServerConfigManager.getInstance().clearCachedAuthServer();
        }
        BackgroundExecutor.getInstance().execute(new BuddyOnlineTask(this));
        EventBus2.post("on_disconnected", (BusEvent) null, BusType.NETWORK_BUS);
        ConnectionStateHolder.getInstance().setConnected(false);
        // The club chat store opens for a signed-in user only; on the login screen there is none.
        if (UserAccount.getInstance().getUserId() > 0) {
            BBClubChatProxyManager.getInstance().setOfflineMessageEnd(false);
        }
        // Four outcomes, checked in order. If getRetryable is true, nothing is scheduled. If
        // reconnect is disabled, the code only asks for the next delay. With no network it
        // returns. Otherwise a reconnect is scheduled after the delay from getNextDelay.
        if (ReconnectManager.getInstance().getRetryable()) {
            Logger.info("reconnect completely disabled after disconnect from server *** ");
        }
        else if (!ReconnectManager.getInstance().getReconnectEnabled()) {
            Logger.info("reconnect disabled after disconnect from server *** ");
            ReconnectManager.getInstance().getNextDelay(b);
        }
        else if (!NetworkUtils.isNetworkConnected()) {
            Logger.trace("no connection, return immediately");
        }
        else {
            final int nextDelay = ReconnectManager.getInstance().getNextDelay(b);
            Logger.trace("delayConnect with time, %d, switch server: %b", nextDelay, b);
            TcpClient.getInstance().scheduleReconnect(nextDelay);
        }
    }
}
