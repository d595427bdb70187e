/*
 * Player thread that owns the decoder stage and a looper on which FrameScheduler and PlayerHandler
 * run. run opens the decoder and gives up if it is not ready. Otherwise it starts the decoder,
 * creates the handler and sends it in arg1 1 messages to the UI and event handlers, so they can
 * send sync times and renderers. The package-private fields are the state FrameScheduler and
 * PlayerHandler share on that looper; interrupt stops the loop and releases the decoder.
 */
package com.ixtefen.android.talktalk.media.av.video;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.VideoBroadcastInfo;

import java.util.HashMap;
import java.util.concurrent.PriorityBlockingQueue;

public final class VideoPlayer extends Thread {
    VideoDecoderThread frameBuffer;
    VideoRenderer renderer;
    Handler handler;

    private Handler uiHandler;
    private Handler eventHandler;

    int waitCount;
    int dataReadySent;

    long syncTime;
    boolean synced;
    long syncOffset;
    HashMap<Integer, Long> syncDiffs;

    private EventBus2 eventSender;

    private Runnable frameTask;

    /**
     * -1 means nothing has been rendered yet; FrameScheduler skips the sync comparison until a
     * frame has played.
     */
    long lastPlayedTs;
    private boolean initialized;

    int userId;

    public VideoPlayer(Handler uiHandler, Handler eventHandler, PriorityBlockingQueue<RawFrame> frameQueue, int userId, VideoBroadcastInfo broadcastInfo) {
        this.uiHandler = uiHandler;
        this.eventHandler = eventHandler;
        this.renderer = null;
        this.frameBuffer = new VideoDecoderThread(frameQueue, broadcastInfo);
        this.lastPlayedTs = -1;
        initialized = false;

        this.userId = userId;

        syncDiffs = new HashMap<Integer, Long>();
        synced = false;

        // initialize the sync diff
        syncDiffs.put(broadcastInfo.UserId, broadcastInfo.SyncInfo.SyncDiff64);

        this.eventSender = AppContext.getInstance().getServiceManager();
    }

    @Override
    public final void run() {

        if (frameBuffer != null) {
            frameBuffer.openDecoder();
        }

        if (frameBuffer == null || !frameBuffer.isReady()) {
            releaseBuffer();
            return;
        }

        frameBuffer.start();


        Looper.prepare();

        handler = new PlayerHandler (this);

        Message msg = new Message();
        msg.arg1 = 1;
        msg.obj = handler;
        // The UI handler gets the player handler only if its thread is still alive; the event
        // handler always gets it.
        if (uiHandler.getLooper().getThread().isAlive()) {
            uiHandler.sendMessage(msg);
        }

        msg = new Message();
        msg.arg1 = 1;
        msg.obj = handler;
        eventHandler.sendMessage(msg);

        waitCount = 0;
        dataReadySent = 0;
        frameTask = new FrameScheduler(this);
        handler.post(frameTask);
        // Blocks here, running FrameScheduler and incoming messages, until interrupt quits the
        // looper.
        Looper.loop();
    }

    @Override
    public final void interrupt() {
        super.interrupt();

        // handler is still null if run has not reached its looper setup; in that case only the
        // decoder is released.
        if (handler != null) {
            if (frameTask != null) {
                handler.removeCallbacks(frameTask);
            }
            handler.getLooper().quit();
        }

        releaseBuffer();
    }

    private void releaseBuffer() {
        if (frameBuffer != null) {
            frameBuffer.interrupt();
            frameBuffer.closeDecoder();
        }
    }
}
