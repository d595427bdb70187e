package com.veltenex.sound;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;

import com.zalsabex.R;
import com.veltenex.app.AppContext;

/**
 * The tones of a voice call: the incoming ringtone and the busy tone come from the raw resources
 * ring and call_busy, the outgoing calling tone and the hang-up tone from the system tone generator
 * on the voice-call stream. The looping tones (ringtone, calling tone) play until stopped.
 */
public final class CallTonePlayer {

    private MediaPlayer ringtonePlayer;
    private ToneGenerator callingTone;

    public synchronized void playRingtone() {
        stopRingtone();
        ringtonePlayer = createPlayer(R.raw.ring, AudioManager.STREAM_RING);
        if (ringtonePlayer != null) {
            ringtonePlayer.setLooping(true);
            ringtonePlayer.start();
        }
    }

    public synchronized void stopRingtone() {
        if (ringtonePlayer != null) {
            ringtonePlayer.stop();
            ringtonePlayer.release();
            ringtonePlayer = null;
        }
    }

    public synchronized void playCallingTone() {
        stopCallingTone();
        callingTone = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME);
        // TONE_SUP_RINGTONE repeats until stopped.
        callingTone.startTone(ToneGenerator.TONE_SUP_RINGTONE);
    }

    public synchronized void stopCallingTone() {
        if (callingTone != null) {
            callingTone.stopTone();
            callingTone.release();
            callingTone = null;
        }
    }

    public synchronized void playHangupTone() {
        ToneGenerator generator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME);
        generator.startTone(ToneGenerator.TONE_PROP_PROMPT, 1000);
    }

    public synchronized void playBusyTone() {
        MediaPlayer busyPlayer = createPlayer(R.raw.call_busy, AudioManager.STREAM_VOICE_CALL);
        if (busyPlayer != null) {
            busyPlayer.setOnCompletionListener(new ReleaseOnCompletion());
            busyPlayer.start();
        }
    }

    private static MediaPlayer createPlayer(int resId, int streamType) {
        MediaPlayer player = MediaPlayer.create(AppContext.getApplication(), resId);
        if (player != null) {
            player.setAudioStreamType(streamType);
        }
        return player;
    }

    private static final class ReleaseOnCompletion implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.release();
        }
    }
}
