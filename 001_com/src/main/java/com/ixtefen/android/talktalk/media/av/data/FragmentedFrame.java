package com.ixtefen.android.talktalk.media.av.data;

public abstract class FragmentedFrame implements Comparable {

    public int totalFrags; // used to assemble the frames
    protected long frameId; // used to assemble the frames, all fragments of a frame should share the same frame id
    protected byte[][] fragments;
    protected int receivedFrags;
    protected int length = 0;
    protected int syncId;
    protected int fromId;

    public FragmentedFrame(long frameId, int totalFrags) {
        this.frameId = frameId;
        this.fragments = new byte[totalFrags][]; // just in case totalsize is 1 packet, it'd be ok
        this.totalFrags = -1;
        this.receivedFrags = 0;
    }

    public final long getFrameId() {
        return this.frameId;
    }

    public final int getSyncId() {
        return this.syncId;
    }

    public final int getFromId() {
        return this.fromId;
    }

    public final void setSyncId(int syncId) {
        this.syncId = syncId;
    }

    public final void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public final void addFragment(int packetPos, byte[] packet, int length, int startIndex) {
        if (packetPos < 0 || packetPos >= this.fragments.length
                || length < 0 || startIndex < 0 || startIndex > packet.length - length) {
            return;
        }
        if (this.fragments[packetPos] == null) { // it might be possible that we have already put this fragment in the assembler
            this.receivedFrags += 1; // for each fragment added, increase the received frags count. the received frags must be exactly equals to the total frags in order to assemble the packet
            this.fragments[packetPos] = new byte[length];
            for (int fragIndex = 0; fragIndex < length; ++fragIndex) {
                this.fragments[packetPos][fragIndex] = packet[fragIndex + startIndex];
            }
        }
    }

    public final boolean isComplete() {
        if (this.receivedFrags == this.totalFrags) {
            for (int packetNum = 0; packetNum < this.totalFrags; ++packetNum) {
                if (this.fragments[packetNum] == null) { // should not happen, all fragments must be present
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public final byte[] assemble() {
        // get the total length first
        int currentLength = 0;
        for (int decoIndex = 0; decoIndex < this.totalFrags; decoIndex++) {
            currentLength += this.fragments[decoIndex].length;
        }

        this.length = currentLength;

        // assemble it... 0, 1, 2... n
        final byte[] buffer = new byte[currentLength];
        int currentIndex = 0;
        for (int decoIndex = 0; decoIndex < this.totalFrags; decoIndex++) {
            for (int byteIndex = 0; byteIndex < this.fragments[decoIndex].length; byteIndex++) {
                buffer[currentIndex++] = this.fragments[decoIndex][byteIndex];
            }
        }

        return buffer;
    }

    // orders frames by frame id, for use in a priority queue
    @Override
    public int compareTo(Object other) {
        final FragmentedFrame otherFrag = (FragmentedFrame) other;

        return this.frameId < otherFrag.getFrameId() ? -1 : 1;
    }
}
