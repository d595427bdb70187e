/*
 * Pairs a frame's bytes with a microsecond timestamp.
 */
package com.ixtefen.rtmp_client;

public final class TimedFrame {
    private final byte[] data;
    private final long timestampUs;

    /**
     * Deep copy: the new frame gets its own array, so later writes to the source do not reach it.
     */
    public TimedFrame(TimedFrame other) {
        this.data = new byte[other.data.length];
        System.arraycopy(other.data, 0, this.data, 0, this.data.length);
        this.timestampUs = other.timestampUs;
    }

    /**
     * Keeps the caller's array itself, with no copy.
     */
    public TimedFrame(byte[] data, long timestampUs) {
        this.data = data;
        this.timestampUs = timestampUs;
    }

}
