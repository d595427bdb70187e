package com.veltenex.log;

import android.media.MediaPlayer;

import com.veltenex.voice.AudioRouting;

final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Logger.debug("media player error %d %d", what, extra);
        SoundPlayer.player.reset();
        SoundPlayer.player.release();
        SoundPlayer.player = null;
        AudioRouting.disableSpeakerphone();

        // Returning true marks the error handled, so MediaPlayer does not also call the completion
        // listener; the speakerphone is turned off here instead.
        return true;
    }
}
