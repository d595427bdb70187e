package com.veltenex.net;

import com.renvemex.network.dispatch.TimeoutListener;
import com.veltenex.protocol.SubCommandProcessor;

/**
 * Sub-command processor that also handles the timeout of its request, under its own command.
 */
public interface TCPProcessor extends SubCommandProcessor, TimeoutListener {

    void handleTimeout(byte[] data, int length);

    @Override
    default void processTimeout(byte[] data, int length) {
        handleTimeout(data, length);
    }

    @Override
    default int getErrorCommand() {
        return getCommand();
    }
}
