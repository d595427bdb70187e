/*
 * Holds one decoded YUV picture as three planes, with its sync timestamp and key-frame flag.
 * Ordering comes from TimedItem, which sorts by frameTimestamp.
 */
package com.ixtefen.android.talktalk.media.av.video;

import com.ixtefen.android.talktalk.media.av.data.TimedItem;

import java.nio.ByteBuffer;

public final class VideoFrame extends TimedItem {

    private ByteBuffer[] planes = new ByteBuffer[3];
    private boolean keyFrame;

    public VideoFrame(byte[] plane0, byte[] plane1, byte[] plane2, int frameTimestamp, int frameCount, boolean isKeyFrame) {
        super(frameTimestamp, frameCount);

        // wrap does not copy, so any later write to the passed arrays changes this frame's planes
        // too.
        this.planes[0] = ByteBuffer.wrap(plane0);
        this.planes[1] = ByteBuffer.wrap(plane1);
        this.planes[2] = ByteBuffer.wrap(plane2);
        this.keyFrame = isKeyFrame;
    }

    public final ByteBuffer getPlane(int planeIndex) {
        return this.planes[planeIndex];
    }

    public final boolean isKeyFrame() {
        return this.keyFrame;
    }
}
