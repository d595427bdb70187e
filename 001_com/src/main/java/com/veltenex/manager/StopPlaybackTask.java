/*
 * Clears playing before stop(), so releasePlayer skips abandoning focus and calling player.stop()
 * and only frees the finished player.
 */
package com.veltenex.manager;

final class StopPlaybackTask implements Runnable {

    final PlayerCallback player;

    StopPlaybackTask(PlayerCallback player) {
        this.player = player;
    }

    @Override
    public final void run() {
        VoiceNotePlayer.getInstance().clearPlaying();
        VoiceNotePlayer.getInstance().stop();
    }

}
