package com.zalsabex.video.editing;

import android.media.MediaPlayer;

/** A local file that ends plays again from its beginning. */
final class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
    private final MusicPlaybackController controller;

    LoopCompletionListener(MusicPlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.seekTo(0);
        player.start();
    }
}
