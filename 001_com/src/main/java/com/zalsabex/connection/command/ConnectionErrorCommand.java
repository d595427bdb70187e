/*
 * Reacts to sub-command 1, a TCP connection error, by rotating to the next connection server,
 * resetting the reconnect retry count and dropping the current connection, logging the domain
 * before and after the switch.
 */
package com.zalsabex.connection.command;

import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.veltenex.manager.ReconnectManager;
import com.veltenex.manager.ServerConfigManager;
import com.veltenex.net.TcpClient;

public final class ConnectionErrorCommand extends SafeCommand
{
    @Override
    public final void handle()
    {
        Logger.error("tcp-connection error - need to switch connection server %s",
                  AppConfig.session.getDomain());

        ServerConfigManager.getInstance().rotateConnServer();

        Logger.d("tcp-connection error - new connection server %s",
                  AppConfig.session.getDomain());

        // reset the retry count
        ReconnectManager.getInstance().resetRetryCount();

        // Disconnect comes after the rotation and reset, so the server and count are already
        // updated when the link drops.
        TcpClient.getInstance().disconnect();
    }

    @Override
    public final int getCommand()
    {
        return 1;
    }
}
