package com.veltenex.log;

import android.media.MediaPlayer;

final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Logger.debug("media player error %d %d", what, extra);
        SoundPlayer.player.reset();
        SoundPlayer.player.release();
        SoundPlayer.player = null;

        // Returning true marks the error handled, so MediaPlayer does not also call the completion
        // listener.
        return true;
    }
}
