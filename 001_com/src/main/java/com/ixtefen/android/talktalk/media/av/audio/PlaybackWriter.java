package com.ixtefen.android.talktalk.media.av.audio;

import android.os.Message;

import com.veltenex.log.Logger;

/**
 * Used to play the audio
 */
final class PlaybackWriter implements Runnable {

    private final AudioPlayer player;
    private int lastHeadPosition; // because the head keeps on increasing until it overflows and we have to track
    private int pending;

    PlaybackWriter(AudioPlayer audioPlayer) {
        this.player = audioPlayer;
        this.pending = 0;
        this.lastHeadPosition = 0;
    }

    @Override
    public final void run() {
        try { // so that no matter what happens, execution will continue and preventing the loop from breaking and causing pause forever
            try {
                synchronized (this.player.lock) {
                    this.player.lock.wait(); // wait until the mixer has produced new data
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }

            short[] toplay = this.player.handlerThread.getMixed();
            if (toplay != null) {
                if (!this.player.muted) {
                    final int newHeadPosition = this.player.track.getPlaybackHeadPosition();
                    int increment = newHeadPosition - this.lastHeadPosition;

                    if (increment < 0) {
                        Logger.info("overflow, wrapped audio track");
                        increment = (int) (0x80000000L + increment - 1);
                    }
                    pending += this.player.track.write(toplay, 0, (toplay).length) - increment;
                    lastHeadPosition = newHeadPosition;

                    // the pending count is hitting the roof, might be possible that the playback head has encountered an error
                    if (pending > 10000) {
                        Logger.info("flushed " + pending + " " + this.player.track.getPlaybackHeadPosition());
                        this.player.flushTrack();
                        pending = 0;
                        lastHeadPosition = 0;
                    }
                }

                final Message updateTimestamp = new Message();
                updateTimestamp.arg1 = 2; // timestamp update
                updateTimestamp.obj = this.player.handlerThread.getTimestamp();
                if (this.player.ownerHandler.getLooper().getThread().isAlive()) {
                    this.player.ownerHandler.sendMessage(updateTimestamp);
                }
            }
        } finally { // no matter what, keep on going unless the thread has been interrupted
            if (!Thread.interrupted() && this.player.playerHandler.getLooper().getThread().isAlive()) {
                this.player.playerHandler.post(this);
            }
        }
    }
}
