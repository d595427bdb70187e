/*
 * Static helpers that switch the platform AudioManager between speakerphone and handset output,
 * mute or unmute the microphone, and mute or unmute six streams. Every method except
 * muteAllStreams first fetches the AudioManager into a shared static field, so muteAllStreams
 * depends on an earlier call here. The speakerphone methods check the current state before
 * changing it and return whether the wanted route took effect.
 */
package com.veltenex.voice;

import android.media.AudioManager;

import com.veltenex.app.AppContext;
import com.veltenex.manager.UiPreferences;

public final class AudioRouting {

    /**
     * Shared by every method and null until refreshAudioManager first runs.
     */
    private static AudioManager audioManager;

    static {
        audioManager = null;
    }

    private static synchronized void refreshAudioManager() {
        // 'audio' is the value of Context.AUDIO_SERVICE.
        audioManager = (AudioManager) AppContext.getApplication().getApplicationContext().getSystemService("audio");
    }

    /**
     * Returns true when the speaker is off afterwards, whether or not it was on before.
     */
    public static boolean disableSpeakerphone() {
        refreshAudioManager();
        if (audioManager.isSpeakerphoneOn())
            audioManager.setSpeakerphoneOn(false);
        if (!audioManager.isSpeakerphoneOn())
            return true;
        else
            return false;
    }

    public static void muteMicrophone() {
        refreshAudioManager();
        if (!audioManager.isMicrophoneMute())
            audioManager.setMicrophoneMute(true);
    }

    public static void unmuteMicrophone() {
        refreshAudioManager();
        if (audioManager.isMicrophoneMute())
            audioManager.setMicrophoneMute(false);
    }

    public static boolean enableSpeakerphone() {
        refreshAudioManager();

        // Raises the voice-call stream to its maximum first; flags 0 means no volume UI is shown.
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
        if (!audioManager.isSpeakerphoneOn())
            audioManager.setSpeakerphoneOn(true);
        return audioManager.isSpeakerphoneOn();
    }

    /**
     * The handset route is chosen when the handset_mode preference is set or a wired headset is
     * on. Otherwise the mode goes to MODE_NORMAL and the speaker turns on. Both branches return
     * true when the chosen route took effect.
     */
    public static boolean selectAudioRoute() {
        boolean speakerOn = false;
        refreshAudioManager();
        int savedAudioMode = audioManager.getMode();

        if (UiPreferences.getInstance()._getBoolean("handset_mode", false) ||
                audioManager.isWiredHeadsetOn()) {
            speakerOn = switchToHandset();
        } else {


            if (savedAudioMode != AudioManager.MODE_NORMAL)
                audioManager.setMode(AudioManager.MODE_NORMAL);

            if (!audioManager.isSpeakerphoneOn())
                audioManager.setSpeakerphoneOn(true);
            speakerOn = audioManager.isSpeakerphoneOn();
        }

        return speakerOn;
    }

    public static boolean switchToHandset() {
        boolean flag = false;
        refreshAudioManager();

        // 0 is MODE_NORMAL.
        if (audioManager.getMode() != 0)
            audioManager.setMode(0);
        if (audioManager.isSpeakerphoneOn())
            audioManager.setSpeakerphoneOn(false);
        if (!audioManager.isSpeakerphoneOn())
            flag = true;

        return flag;

    }

    public static boolean restoreHandsetRoute() {
        return switchToHandset();
    }

    /**
     * Uses the field as last fetched, so another method here must run first, as StartVoiceTask
     * does with disableSpeakerphone.
     */
    public static void muteAllStreams() {
        audioManager.setStreamMute(AudioManager.STREAM_ALARM, true);
        audioManager.setStreamMute(AudioManager.STREAM_DTMF, true);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        audioManager.setStreamMute(AudioManager.STREAM_RING, true);
        audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, true);
        audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, true);
    }

    /**
     * Fetches the manager itself: a call that ends before it connected reaches here with no
     * earlier routing call.
     */
    public static void unmuteAllStreams() {
        refreshAudioManager();

        audioManager.setStreamMute(AudioManager.STREAM_ALARM, false);
        audioManager.setStreamMute(AudioManager.STREAM_DTMF, false);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        audioManager.setStreamMute(AudioManager.STREAM_RING, false);
        audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
        audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, false);
    }
}
