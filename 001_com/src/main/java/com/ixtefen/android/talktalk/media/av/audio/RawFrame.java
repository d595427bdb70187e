package com.ixtefen.android.talktalk.media.av.audio;

import com.ixtefen.android.talktalk.media.av.data.FragmentedFrame;

/**
 * RawFrame is one single frame used to carry a voice piece.
 * It is combination of more than one packets
 * Frames whose fragments are completely received can be assembled together
 */
public final class RawFrame extends FragmentedFrame {


    public RawFrame(long frame_id) {
        super(frame_id, 1); // compressed audio size is always small, we assume that it is less than 1 packet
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
