/*
 * Listens for TCP packets and hands each command id, body and length to the CommandDispatcher
 * singleton. onTimeoutPacket leaves timed-out packets unhandled.
 */
package com.sellevel.jni.tcpclient;

import com.renvemex.network.tcp.listener.PacketListener;
import com.veltenex.net.CommandDispatcher;

public class BBPacketRouter implements PacketListener {
    @Override
    public void onReceivePacket(int command, byte[] body, int len) {
        CommandDispatcher.getInstance().dispatch(command, body, len);
    }

    public void onTimeoutPacket(int command, byte[] body, int len) {

    }
}
