package com.zalsabex.video.editing;

import android.media.MediaPlayer;

/** A catalog track that ends starts over from the chosen track's start position. */
final class SeekOnCompletionListener implements MediaPlayer.OnCompletionListener {
    private final MusicPlaybackController controller;

    SeekOnCompletionListener(MusicPlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        MusicItem current = MusicPlaybackController.getMusicDataModel(controller).getCurrentItem();
        if (current != null) {
            player.seekTo(current.getStartPosition());
            player.start();
        }
    }
}
