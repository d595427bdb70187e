/*
 * Starts the player as soon as its asynchronous preparation finishes.
 */
package com.veltenex.log;

import android.media.MediaPlayer;

final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer player) {
        player.start();
    }
}
