/*
 * On playback end, releases the player, turns the speakerphone off and clears SoundPlayer's player
 * and currentPath, so the file can play again.
 */
package com.veltenex.log;

import android.media.MediaPlayer;

import com.veltenex.voice.AudioRouting;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer player) {
        player.release();
        AudioRouting.disableSpeakerphone();
        SoundPlayer.player = null;
        SoundPlayer.currentPath = "";
    }
}
