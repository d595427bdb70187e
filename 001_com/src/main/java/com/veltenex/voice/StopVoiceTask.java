/*
 * Frees call audio on the main looper in the reverse order of setup: player, recorder, then audio
 * device. Each is freed only if its flag is set, and the flag is cleared so StartVoiceTask can set
 * it up again; streams are unmuted at the end in every case.
 */
package com.veltenex.voice;

final class StopVoiceTask implements Runnable {
    final VoiceMediaController owner;

    StopVoiceTask(VoiceMediaController owner) {
        this.owner = owner;
    }

    public final void run() {
        if (owner.playerRunning) {
            owner.playerRunning = false;
            owner.player.stopAll();
            owner.player.free();
        }
        if (owner.recorderReady) {
            owner.recorderReady = false;
            owner.recorder.stop();
            owner.recorder.free();
        }
        if (owner.deviceCreated) {
            owner.deviceCreated = false;
            owner.audioDevice.free();
        }
        AudioRouting.unmuteAllStreams();
    }
}
