/*
 * Posted to LoopScheduler by PlayerCallback.onFinish. It fires the play-stop event with the
 * finished note's param, whose progress was set from the finish cookie.
 */
package com.veltenex.manager;

import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.voice.VoiceNotePlayingParam;

final class PlayFinishTask implements Runnable {

    final PlayerCallback player;
    final VoiceNotePlayingParam message;

    PlayFinishTask(PlayerCallback player, VoiceNotePlayingParam message) {
        this.player = player;
        this.message = message;
    }

    @Override
    public final void run() {
        ManagerRegistry.getInstance().getPlayStopEvent().fire(this.message);
    }

}
