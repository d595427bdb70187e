package com.zalsabex.chat.processor2;

import com.renvemex.network.dispatch.DataHandler;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.ReconnectManager;
import com.veltenex.manager.ServerConfigManager;
import com.veltenex.manager.ServerEntry;
import com.veltenex.net.TcpClient;

import java.nio.ByteBuffer;

public final class TcpConnectedHandler implements DataHandler
{
    @Override
    public final int getCommand() {
        return 235;
    }

    @Override
    public final void onDataReceived(final byte[] array, final int n) {
        Logger.info("tcp-connection connected");
        if (!TcpClient.getInstance().isConnecting()) {
            Logger.info("tcp-connection invalid connect status detected *****");
            TcpClient.getInstance().resetConnection();
            TcpClient.getInstance().scheduleReconnect(200);
        }
        else {
            final StringBuilder sb = new StringBuilder();
            // Needs more than 8 bytes; a payload of exactly 8 skips the address caching but still
            // goes on to log in.
            if (n > 8) {
                // Payload holds the IPv4 address followed by a 4-byte port
                for (int i = 0; i < 4; ++i) {
                    sb.append(array[i] & 0xFF);
                    if (i != 3) {
                        sb.append('.');
                    }
                }
                final String string = sb.toString() + ":" + ByteBuffer.wrap(new byte[] { array[4], array[5], array[6], array[7] } ).asIntBuffer().get();
                Logger.trace("tcp-connection connected to %s", string);
                AppConfig.session.setDomain(string);
                final ServerConfigManager instance = ServerConfigManager.getInstance();
                final ServerEntry session = AppConfig.session;
                instance._setString("last_auth_server", session.toString());
                Logger.debug("cached last auth ip success %s, isTLS=%s", session.getDomain(), session.isSecure());
            }
            TcpClient.getInstance().onAuthResult(true);
            ReconnectManager.getInstance().resetRetryCount();
            LoopScheduler.getInstance().post(new ReconnectAuthTask(this));
        }
    }
}
