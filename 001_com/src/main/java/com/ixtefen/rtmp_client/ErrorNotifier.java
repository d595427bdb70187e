/*
 * Posted by RecorderHandler when prepareRecorder fails; calls the listener's onError on the main
 * handler's thread.
 */
package com.ixtefen.rtmp_client;

final class ErrorNotifier implements Runnable {
    final RecorderHandler handler;

    ErrorNotifier(RecorderHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.recorder.listener.onError();
    }
}
