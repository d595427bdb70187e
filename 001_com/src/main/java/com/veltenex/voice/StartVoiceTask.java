/*
 * Sets up live call audio on the main looper. It turns the speakerphone off and, if that worked,
 * mutes six streams; it then creates the shared audio device, sets up and starts the recorder, and
 * creates and starts the player. recorderReady and playerRunning limit setup to once until
 * StopVoiceTask clears them, but recorder.start runs on every pass.
 */
package com.veltenex.voice;

import com.veltenex.log.Logger;

final class StartVoiceTask implements Runnable {
    final VoiceMediaController owner;

    StartVoiceTask(VoiceMediaController owner) {
        this.owner = owner;
    }

    public final void run() {
        Logger.d("Change to Voice Call Mode.");
        if (AudioRouting.disableSpeakerphone()) {
            Logger.d("Set Voice Mode OK");
            AudioRouting.muteAllStreams();
        } else {
            Logger.e("setSpeakerphoneOn failed.");
        }
        owner.ensureDeviceCreated();
        if (!owner.recorderReady) {
            owner.recorderReady = true;
            owner.recorder.create(owner.audioDevice);
            owner.recorder.setWaveEncoding(1, 40);
            owner.recorder.setCaptureDataHandler(owner.captureCallback);
        }
        Logger.d("start capture!");
        owner.recorder.start();
        owner.ensureDeviceCreated();
        if (!owner.playerRunning) {
            owner.playerRunning = true;
            owner.player.create(owner.audioDevice);
            Logger.d("__checkPlayer: init");
            owner.player.init(1, 40);
            Logger.d("__checkPlayer: Finish PrePlay ,Start Play");
            owner.player.start();
            Logger.d("__checkPlayer: Finish Play");
        }
    }
}
