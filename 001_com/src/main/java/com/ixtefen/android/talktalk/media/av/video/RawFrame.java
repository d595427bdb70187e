/*
 * Frame that VideoDownloader assembles from up to MAX_FRAGMENTS fragments; the downloader also
 * records fragment 0's packet position in packetPos.
 */
package com.ixtefen.android.talktalk.media.av.video;

import com.ixtefen.android.talktalk.media.av.data.FragmentedFrame;

public final class RawFrame extends FragmentedFrame {

    /**
     * VideoDownloader drops any fragment whose index is at or above this value.
     */
    static final int MAX_FRAGMENTS = 100;

    private Boolean keyFrameCache = null;
    public int packetPos;

    public RawFrame(long timestamp) {
        super(timestamp, MAX_FRAGMENTS);
    }

    public final boolean isKeyFrame() {
        // The first call's answer is kept, so a call made before fragment 0 has arrived keeps
        // returning false.
        if (keyFrameCache != null) {
            return keyFrameCache;
        }
        // A key frame is recognised only by three fixed bytes at offsets 3 to 5 of the first
        // fragment; a missing or shorter first fragment counts as a non-key frame.
        if (this.fragments[0] == null ||
                this.fragments[0].length < 6 ||
                this.fragments[0][3] != (byte) 0x9D ||
                this.fragments[0][4] != (byte) 0x01 ||
                this.fragments[0][5] != (byte) 0x2A)  {
            keyFrameCache = false;
            return false;
        }
        keyFrameCache = true;
        return true;
    }

    @Override
    public final String toString() {
        // NextPacketPos assumes 40 position units per fragment, as in VideoDownloader's loss
        // check: packetPos 400 with 3 fragments gives 520.
        return "RawFrame{" +
                "mFrameId=" + frameId +
                ", mTotalFrags=" + totalFrags +
                ", mReceivedFrags=" + receivedFrags +
                ", mSyncId=" + syncId +
                ", mFromId=" + fromId +
                ", PacketPos=" + packetPos +
                ",NextPacketPos=" + (packetPos + totalFrags * 40) +
                ", mIsKeyFrame=" + this.isKeyFrame() +
                ", mLength=" + length +
                '}';
    }
}
