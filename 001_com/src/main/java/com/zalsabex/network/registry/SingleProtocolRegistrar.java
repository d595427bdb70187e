/*
 * Registers one CommandHandler with the TcpClient singleton's dispatcher, apart from
 * ProtocolRegistry's list.
 */
package com.zalsabex.network.registry;

import com.renvemex.network.dispatch.CommandHandler;
import com.veltenex.net.TcpClient;

public final class SingleProtocolRegistrar {
    public static void register(CommandHandler handler) {
        TcpClient.getInstance().getDispatcher().registerCommandHandler(handler);
    }
}
