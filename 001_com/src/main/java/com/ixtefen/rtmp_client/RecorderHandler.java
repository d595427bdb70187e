/*
 * Runs recorder commands on the looper it is given and reports each outcome by posting a notifier
 * Runnable to the recorder's mainHandler, so listener callbacks run on that handler's thread.
 * Message 1 prepares and starts the MediaRecorder, 2 stops it and measures the last clip, and 3
 * turns the recording into a file. It shares the recorder's recording flag, mediaRecorder and
 * clipFiles with CameraRecorder.
 */
package com.ixtefen.rtmp_client;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;

final class RecorderHandler extends Handler {
    final CameraRecorder recorder;

    RecorderHandler(CameraRecorder recorder, Looper looper) {
        super(looper);
        this.recorder = recorder;
    }

    @Override
    public final void handleMessage(Message message) {
        long durationMs = 0L;
        super.handleMessage(message);
        boolean success = false;
        switch(message.what) {
            case 1:
                // The recording flag makes a repeated start message do nothing.
                if(!this.recorder.recording) {
                    this.recorder.recording = true;
                    if(this.recorder.prepareRecorder()) {
                        this.recorder.mediaRecorder.start();
                        this.recorder.mainHandler.post(new StartedNotifier(this));
                    } else {
                        this.recorder.mainHandler.post(new ErrorNotifier(this));
                    }
                }
                break;
            case 2:
                // A stop message with no recording running posts nothing.
                if(this.recorder.recording) {
                    this.recorder.recording = false;
                    success = true;

                    try {
                        this.recorder.mediaRecorder.stop();
                    } catch (RuntimeException e) {
                        // The last clip is unusable when stopping fails
                        if(!this.recorder.clipFiles.isEmpty()) {
                            this.recorder.clipFiles.remove(this.recorder.clipFiles.size() - 1);
                        }
                        success = false;
                    } finally {
                        // The recorder is released whether or not stop threw, so the next start
                        // prepares a fresh one.
                        this.recorder.releaseRecorder();
                        this.recorder.recording = false;
                    }

                    if(success) {
                        // Duration is read only after a clean stop, from the last entry of
                        // clipFiles, and the metadata string is parsed as a long. When stop
                        // failed, durationMs stays 0.
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            retriever.setDataSource(this.recorder.clipFiles.get(this.recorder.clipFiles.size() - 1).getPath());
                            durationMs = Long.valueOf(retriever.extractMetadata(9)).longValue();
                        } finally {
                            try {
                                retriever.release();
                            } catch (Exception ignored) {
                            }
                        }
                    }

                    this.recorder.mainHandler.post(new StoppedNotifier(this, success, durationMs));
                }
                break;
            case 3:
                // Runs whatever the recording flag is, and reports either the file or a failure.
                File file = this.recorder.finishRecording();

                if(file != null) {
                    this.recorder.mainHandler.post(new FileReadyNotifier(this, file));
                } else {
                    this.recorder.mainHandler.post(new FailureNotifier(this));
                }
            default:
        }
    }
}
