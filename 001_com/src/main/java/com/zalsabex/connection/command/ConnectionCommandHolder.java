/*
 * Singleton command router for connection-level sub-commands, answering to command 0.
 */
package com.zalsabex.connection.command;

import com.veltenex.net.CommandRouter;

public final class ConnectionCommandHolder extends CommandRouter
{
    private static ConnectionCommandHolder instance;

    /**
     * The instance must be assigned before registerCommands runs, because the registrar fetches it
     * through getInstance.
     */
    static
    {
        instance = new ConnectionCommandHolder();
        ConnectionCommandRegistrar.registerCommands();
    }

    public static ConnectionCommandHolder getInstance()
    {
        return instance;
    }

    @Override
    public final int getCommand()
    {
        return 0;
    }
}
