/*
 * Posted by RecorderHandler after a stop message. It carries to onStopped whether stop succeeded
 * and the last clip's duration, which is 0 when stop failed.
 */
package com.ixtefen.rtmp_client;

final class StoppedNotifier implements Runnable {
    final RecorderHandler handler;
    final boolean success;
    final long durationMs;

    StoppedNotifier(RecorderHandler handler, boolean success, long durationMs) {
        this.handler = handler;
        this.success = success;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        this.handler.recorder.listener.onStopped(this.success, this.durationMs);
    }
}
