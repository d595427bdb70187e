package com.zalsabex.video.editing;

import android.media.MediaPlayer;

/**
 * Runs once per progress interval while a track plays: stores the playback position as the
 * current item's mark, then posts itself again.
 */
final class ProgressTicker implements Runnable {
    private final MusicPlaybackController controller;

    ProgressTicker(MusicPlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        MediaPlayer player = MusicPlaybackController.getPlayer(controller);
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            MusicPlaybackController.getMusicDataModel(controller).seekCurrentItem(player.getCurrentPosition());
        }
        MusicPlaybackController.getHandler(controller).postDelayed(this, MusicPlaybackController.getProgressInterval(controller));
    }
}
