/*
 * Posted by RecorderHandler after the MediaRecorder starts; calls onRecordingStarted on the main
 * handler's thread.
 */
package com.ixtefen.rtmp_client;

final class StartedNotifier implements Runnable {
    final RecorderHandler handler;

    StartedNotifier(RecorderHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.recorder.listener.onRecordingStarted();
    }
}
