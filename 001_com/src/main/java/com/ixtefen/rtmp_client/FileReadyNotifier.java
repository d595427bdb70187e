/*
 * Posted by RecorderHandler with the file returned by finishRecording; on the main handler's
 * thread it passes that file to the listener as a file Uri.
 */
package com.ixtefen.rtmp_client;

import android.net.Uri;

import java.io.File;

final class FileReadyNotifier implements Runnable {
    final RecorderHandler handler;
    final File file;

    FileReadyNotifier(RecorderHandler handler, File file) {
        this.handler = handler;
        this.file = file;
    }

    @Override
    public final void run() {
        this.handler.recorder.listener.onFileReady(Uri.fromFile(this.file));
    }
}
