package com.veltenex.net;

import com.renvemex.network.tcp.SubCommandPacket;

/**
 * A routed request: main command, sub-command and Wire body.
 */
public class TCPPacket {

    protected final int command;
    protected final int subCommand;
    protected final byte[] body;

    public TCPPacket(int command, int subCommand, byte[] body) {
        this.command = command;
        this.subCommand = subCommand;
        this.body = body;
    }

    /**
     * The whole frame: length, command, sub-command, body.
     */
    public byte[] build() {
        return new SubCommandPacket(command, subCommand, body).toBytes();
    }
}
