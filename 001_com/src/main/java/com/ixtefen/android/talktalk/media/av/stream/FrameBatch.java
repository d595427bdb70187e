/*
 * Pairs a batch id with a priority queue of raw audio frames. The mixer handler keys a new decoder
 * by this id and hands it the queue by reference, so frames added to that queue later still reach
 * the decoder.
 */
package com.ixtefen.android.talktalk.media.av.stream;

import com.ixtefen.android.talktalk.media.av.audio.RawFrame;

import java.util.concurrent.PriorityBlockingQueue;

public final class FrameBatch {

    private int batchId;
    private PriorityBlockingQueue<RawFrame> frames;

    public FrameBatch(int batchId, PriorityBlockingQueue<RawFrame> frames) {
        this.batchId = batchId;
        this.frames = frames;
    }

    public final int getBatchId() {
        return this.batchId;
    }

    public final PriorityBlockingQueue<RawFrame> getFrames() {
        return this.frames;
    }
}
