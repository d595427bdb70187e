package com.ixtefen.android.talktalk.media.av.audio;

import com.ixtefen.android.talktalk.media.av.data.FragmentedFrame;

/**
 * RawFrame is one single frame used to carry a voice piece.
 * It is combination of more than one packets
 * Frames whose fragments are completely received can be assembled together
 */
public final class RawFrame extends FragmentedFrame {

    /** The codec of the payload; 1 is Opus. */
    public int format;
    private long packetPosition;


    public RawFrame(long frame_id) {
        super(frame_id, 1); // compressed audio size is always small, we assume that it is less than 1 packet
    }
    public final void setPacketPosition(long packetPosition) {
        this.packetPosition = packetPosition;
    }

    /** The sender's position of this packet on the audio timeline, in steps of 40. */
    public final long getPacketPosition() {
        return this.packetPosition;
    }

    public final int getPosition() {
        return (int) this.packetPosition;
    }

    /** The sync id, which AudioFrame keeps beside the position. */
    public final int getTimestamp() {
        return this.syncId;
    }

    /** The compressed payload: a voice frame is one packet, its only fragment. */
    public final byte[] getData() {
        return this.fragments[0];
    }

    @Override public final String toString() {
        return "RawFrame{" +
                "mFrameId=" + frameId +
                ", mTotalFrags=" + totalFrags +
                ", mReceivedFrags=" + receivedFrags +
                ", mSyncId=" + this.syncId +
                ", mFromId=" + this.fromId +
                ", mLength=" + this.length +
                '}';
    }
}
