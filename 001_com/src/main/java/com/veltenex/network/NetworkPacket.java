package com.veltenex.network;

import com.veltenex.net.TCPPacket;

/**
 * A routed request packet (main command, sub-command, Wire body).
 */
public class NetworkPacket extends TCPPacket {

    public NetworkPacket(int command, int subCommand, byte[] body) {
        super(command, subCommand, body);
    }

    public byte[] toBytes() {
        return build();
    }
}
