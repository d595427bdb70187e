/*
 * Packet subclass whose serialization puts a second header byte after the command byte, ahead of
 * the payload.
 */
package com.veltenex.net;

import com.renvemex.network.tcp.Packet;

public final class ExtendedPacket extends Packet {
    private int cmd;
    private byte[] payload;
    private int extra;

    public ExtendedPacket(int cmd, int secondHeader, byte[] payload) {
        super(cmd, payload);
        this.cmd = cmd;
        this.payload = payload;
        this.extra = secondHeader;
    }

    @Override
    public final byte[] toBytes() {
        // The frame has a 4-byte length prefix, a command byte, a second header byte, then the
        // payload, so a 10-byte payload gives a 16-byte buffer.
        int len = this.payload.length + 6;
        byte[] buf = new byte[len];
        // The casts keep only the low 8 bits, so cmd 300 is written as 44.
        buf[4] = (byte) this.cmd;
        buf[5] = (byte) this.extra;
        // The value passed is the byte count after the prefix: 12 for a 16-byte frame.
        this.writeLength(buf, len - 4);
        System.arraycopy(this.payload, 0, buf, 6, this.payload.length);

        return buf;
    }
}
