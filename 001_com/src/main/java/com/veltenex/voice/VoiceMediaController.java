/*
 * Eagerly created singleton holding the native audio device, recorder and player for a live call.
 * Its flags are set and cleared by StartVoiceTask and StopVoiceTask on the main looper. startCall
 * starts the calling service and posts StartVoiceTask. Received audio goes to the player only
 * while playerRunning is set, and captured audio leaves through CaptureDataForwarder.
 */
package com.veltenex.voice;

import android.content.Intent;

import com.veltenex.app.AppContext;
import com.veltenex.loop.MainLooperPoster;
import com.veltenex.service.CallingService;
import com.sellevel.jni.media.BBAudioDevice;
import com.sellevel.jni.media.BBCaptureCallback;
import com.sellevel.jni.media.BBVoicePlayer;
import com.sellevel.jni.media.BBVoiceRecorder;

public final class VoiceMediaController {

    private static VoiceMediaController instance;
    BBAudioDevice audioDevice;
    BBCaptureCallback captureCallback;
    boolean deviceCreated;
    boolean playerRunning;
    BBVoicePlayer player;
    boolean recorderReady;
    BBVoiceRecorder recorder;

    static {
        instance = new VoiceMediaController();
    }

    public static VoiceMediaController getInstance() {
        return instance;
    }

    private VoiceMediaController() {
        recorderReady = false;
        recorder = new BBVoiceRecorder();
        player = new BBVoicePlayer();
        audioDevice = new BBAudioDevice();
        playerRunning = false;
        deviceCreated = false;
        captureCallback = new CaptureDataForwarder(this);
    }

    /**
     * Creates the device once; StopVoiceTask frees it and clears the flag, so the next call
     * creates it again.
     */
    final void ensureDeviceCreated() {
        if (!deviceCreated) {
            deviceCreated = true;
            audioDevice.create();
        }
    }

    public final void startCall(int remoteUserId) {
        Intent intent = new Intent(AppContext.getApplication(), CallingService.class);
        intent.setAction("voice.call.start");
        intent.putExtra("uid", remoteUserId);
        AppContext.getApplication().startService(intent);
        MainLooperPoster.getInstance().post(new StartVoiceTask(this));

    }

    /**
     * Data that arrives before the player starts, or after StopVoiceTask stops it, is dropped.
     */
    public final void onIncomingVoiceData(int i, byte abyte0[], int j) {
        if (playerRunning)
            player.onDataArrival(1, i, abyte0, j);
    }
}
