/*
 * Posted by RecorderHandler when finishRecording returns null; calls the listener's onError on the
 * main handler's thread.
 */
package com.ixtefen.rtmp_client;

final class FailureNotifier implements Runnable {
    final RecorderHandler handler;

    FailureNotifier(RecorderHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.recorder.listener.onError();
    }
}
