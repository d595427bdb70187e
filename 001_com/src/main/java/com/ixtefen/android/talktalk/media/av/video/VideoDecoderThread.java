package com.ixtefen.android.talktalk.media.av.video;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.core.PacketResender;
import com.ixtefen.android.talktalk.media.decoder.Vp8Decoder;
import com.ixtefen.android.talktalk.protocol.VideoBroadcastInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.PriorityBlockingQueue;

public final class VideoDecoderThread extends Thread {

    private Vp8Decoder decoder = null;
    private PriorityBlockingQueue<RawFrame> packets;
    private boolean ready;
    private VideoBroadcastInfo broadcastInfo;
    private ConcurrentSkipListMap frames;
    private int decodedCount;

    public VideoDecoderThread(PriorityBlockingQueue<RawFrame> packetQueue, VideoBroadcastInfo broadCastInfo) {
        this.packets = packetQueue;
        this.ready = false;
        this.broadcastInfo = broadCastInfo;
        this.frames = new ConcurrentSkipListMap();
        this.decodedCount = 0;
    }

    @Override
    public final void run() {
        openDecoder();
        if (!this.ready) {
            closeDecoder();
        } else {
            int packetPos = -1;
            int waitCycle = 0;
            boolean foundStart = true;
            final byte[] y = new byte[this.broadcastInfo.CodecInfo.Width * this.broadcastInfo.CodecInfo.Height];
            final byte[] u = new byte[this.broadcastInfo.CodecInfo.Width * this.broadcastInfo.CodecInfo.Height / 4]; // half of y, all divided by 2
            final byte[] v = new byte[this.broadcastInfo.CodecInfo.Width * this.broadcastInfo.CodecInfo.Height / 4]; // half of y, all divided by 2

            while (!Thread.interrupted()) {
                synchronized (this.decoder) {
                    try {
                        final RawFrame frame = this.packets.take(); // must use a blocking queue here, polling the queue just hogs the processor

                        if (frame == null) {
                            continue;
                        }

                        // Do not resend when there is no initial packet yet (-1), else we would keep on requesting a key frame
                        if (packetPos != -1) {
                            if (packetPos < frame.packetPos) {// we expect a fragment, which seems to have jumped one or more fragments
                                if (waitCycle < 20) { // wait up to 20 cycles for the missing packet
                                    waitCycle += 1;
                                    this.packets.put(frame); // put it back
                                    try {
                                        Thread.sleep(5); // let other threads do their jobs
                                    } catch (InterruptedException e) {
                                        return;
                                    }
                                    continue;
                                } else {
                                    Logger.info("video decoder - missing packet, expected %d but received %d", packetPos, frame.packetPos);
                                    PacketResender.getInstance().resend();
                                    foundStart = true; // wait for the next key frame
                                }
                            } else if (packetPos > frame.packetPos) { // the packet has already been left behind, ignore it
                                continue;
                            }
                        }

                        packetPos = frame.packetPos + (frame.totalFrags * 40); // the next expected packet pos

                        // skip frames until a key frame comes up
                        if (!foundStart || frame.isKeyFrame()) {
                            final byte[] vpx = frame.assemble();
                            final boolean result = this.decoder.decode(vpx, vpx.length, y, u, v);

                            if (result) {
                                this.frames.put(frame.getFrameId(), new VideoFrame(y, u, v, frame.getSyncId(), frame.getFromId(), frame.isKeyFrame()));
                                if (frame.isKeyFrame()) {
                                    foundStart = false;
                                    this.decodedCount += 1;
                                }
                            }
                        }

                        waitCycle = 0;
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
    }

    public final VideoFrame peekFirstFrame() {
        final Map.Entry<Long, VideoFrame> firstFrame = this.frames.firstEntry();
        return firstFrame == null ? null : firstFrame.getValue();
    }

    public final VideoFrame pollFrame() {
        final Map.Entry<Long, VideoFrame> firstFrame = this.frames.pollFirstEntry();

        if (firstFrame == null) {
            return null;
        } else {
            if (firstFrame.getValue().isKeyFrame()) {
                this.decodedCount -= 1;
            }

            return firstFrame.getValue();
        }
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final void openDecoder() {
        this.decoder = new Vp8Decoder();
        this.ready = this.decoder.initDecoder(this.broadcastInfo.CodecInfo.Width, this.broadcastInfo.CodecInfo.Height);
    }

    public final void closeDecoder() {
        if (this.decoder != null) {
            synchronized (this.decoder) {
                this.decoder.releaseDecoder();
            }
        }

        this.ready = false;
    }
}
