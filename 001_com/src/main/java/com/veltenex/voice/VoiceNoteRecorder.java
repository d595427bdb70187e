/*
 * Records voice notes with a singleton native recorder whose captured buffers go to
 * VoiceCaptureListener. startRecording sets up the audio device and recorder once, opens a fresh
 * BBVoiceNoteFormat builder and starts capture. finishRecording stops and frees everything and
 * returns the builder's serialized bytes, with a length derived from the item count; stopRecording
 * frees without building anything.
 */
package com.veltenex.voice;

import LocalApp.AuthCache.BBVoiceNoteFormat;
import LocalApp.AuthCache.BBVoiceNoteFormat$Builder;

import com.veltenex.log.Logger;
import com.veltenex.manager.VoiceNoteManager;
import com.sellevel.jni.media.BBAudioDevice;
import com.sellevel.jni.media.BBCaptureCallback;
import com.sellevel.jni.media.BBVoiceRecorder;

public final class VoiceNoteRecorder {

    private static VoiceNoteRecorder instance;
    BBVoiceNoteFormat$Builder builder;
    private BBCaptureCallback captureCallback;
    private BBAudioDevice audioDevice;
    public int maxDuration;
    private boolean recording;
    private BBVoiceRecorder recorder;

    static {
        instance = new VoiceNoteRecorder();
    }

    public static VoiceNoteRecorder getInstance() {
        return instance;
    }

    private VoiceNoteRecorder() {
        maxDuration = 20;
        recording = false;
        captureCallback = new VoiceCaptureListener(this);
        recorder = new BBVoiceRecorder();
        audioDevice = new BBAudioDevice();
    }

    /**
     * A repeated call without stopping skips setup but replaces the builder, so the field no
     * longer points at the items gathered so far.
     */
    public final synchronized void startRecording() {
        VoiceNoteManager.getInstance().onHandsetModeChanged(true);
        if (!recording) {
            recording = true;
            audioDevice.create();
            recorder.create(audioDevice);
            recorder.setWaveEncoding(1, 40);
            recorder.enableEcho(false);
            recorder.setCaptureDataHandler(captureCallback);
        }
        builder = new BBVoiceNoteFormat$Builder();
        recorder.start();
    }

    /**
     * Does nothing unless startRecording ran and neither this method nor finishRecording has run
     * since; the builder is left as it is.
     */
    public final void stopRecording() {
        if (recording) {
            recorder.stop();
            recorder.free();
            audioDevice.free();
            recording = false;
        }
    }

    /**
     * Builds under the instance lock, the same lock startRecording holds while replacing the
     * builder. The length is the item count times 40; for example, 25 items give 1000.
     */
    public final AudioChunk finishRecording() {
        recorder.stop();
        int size = 0;
        byte[] bytes = null;
        synchronized (this) {
            BBVoiceNoteFormat bbVoiceNoteFormat = builder.build();
            size = bbVoiceNoteFormat.Item.size() * 40;
            bytes = bbVoiceNoteFormat.toByteArray();
        }
        Logger.d("before free Recording....:%d", bytes.length);
        recorder.free();
        audioDevice.free();
        AudioChunk audioChunk = new AudioChunk();
        audioChunk.data = bytes;
        audioChunk.length = size;
        recording = false;
        return audioChunk;
    }
}
