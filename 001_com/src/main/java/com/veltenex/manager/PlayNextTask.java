/*
 * Posted by VoiceNotePlayer.stop. It asks the pending callback to play the next note if one is set
 * when the task runs, and does nothing otherwise.
 */
package com.veltenex.manager;

final class PlayNextTask implements Runnable {

    final VoiceNotePlayer player;

    PlayNextTask(VoiceNotePlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        // Play next.
        if (VoiceNoteManager.pendingCallback != null) {
            VoiceNoteManager.pendingCallback.playNext();
        }
    }

}
