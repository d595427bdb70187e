/*
 * Fires the play-progress event for an update from PlayerCallback.onPlaying, but only if the
 * player is still playing when the task runs. Updates queued before a stop are therefore dropped.
 */
package com.veltenex.manager;

import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.voice.VoiceNotePlayingParam;

final class PlayProgressTask implements Runnable {

    final PlayerCallback player;
    final VoiceNotePlayingParam message;

    PlayProgressTask(PlayerCallback player, VoiceNotePlayingParam message) {
        this.player = player;
        this.message = message;
    }

    @Override
    public final void run() {
        if (VoiceNotePlayer.getInstance().playing) {
            ManagerRegistry.getInstance().getPlayProgressEvent().fire(this.message);
        }
    }

}
