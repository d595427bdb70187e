package com.ixtefen.rtmp_client;

/**
 * One camera frame (NV21) on its way to the renderer: the bytes, when it was taken (us) and
 * whether it must be mirrored (front camera) or flipped.
 */
public final class InputFrame {
    private final byte[] data;
    private final long timestamp;
    private final boolean flipX;
    private final boolean flipY;

    public InputFrame(byte[] data, long timestamp, boolean flipX, boolean flipY) {
        this.data = data;
        this.timestamp = timestamp;
        this.flipX = flipX;
        this.flipY = flipY;
    }

    public byte[] getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isFlipX() {
        return flipX;
    }

    public boolean isFlipY() {
        return flipY;
    }
}
