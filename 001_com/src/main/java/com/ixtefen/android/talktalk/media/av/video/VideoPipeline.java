/*
 * Wires up one video stream: a VideoDownloader fills a shared priority queue with assembled
 * frames, and a VideoPlayer drains it through its decoder. start launches both threads and stop
 * interrupts both; neither waits for the threads to finish.
 */
package com.ixtefen.android.talktalk.media.av.video;

import android.os.Handler;

import com.ixtefen.android.talktalk.media.av.data.CastServer;
import com.ixtefen.android.talktalk.protocol.VideoBroadcastInfo;

import java.util.concurrent.PriorityBlockingQueue;

public final class VideoPipeline {

    private VideoDownloader downloader;
    private VideoPlayer player;
    private PriorityBlockingQueue<RawFrame> frameQueue = new PriorityBlockingQueue<RawFrame>();

    public VideoPipeline(int channelId, int clientId, CastServer castServer, Handler uiHandler, Handler eventHandler, int userId, VideoBroadcastInfo broadcastInfo, String myUserId, int sessionId) {
        downloader = new VideoDownloader(channelId, clientId, castServer, frameQueue, myUserId, sessionId);
        player = new VideoPlayer(uiHandler, eventHandler, frameQueue, userId, broadcastInfo);
    }

    public void start() {
        downloader.start();
        player.start();
    }

    public void stop() {
        downloader.interrupt();
        player.interrupt();
    }
}
