/*
 * Registers ConnectionErrorCommand on the holder; it is called from the holder's static
 * initializer once the instance exists.
 */
package com.zalsabex.connection.command;

public final class ConnectionCommandRegistrar
{
    public static void registerCommands()
    {
        ConnectionErrorCommand command = new ConnectionErrorCommand();
        ConnectionCommandHolder.getInstance().registerCommand(command);
    }
}
