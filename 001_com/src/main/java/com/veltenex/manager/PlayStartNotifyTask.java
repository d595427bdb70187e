/*
 * Posted by VoiceNotePlayer.play when the note already playing is started again. It fires the
 * play-stop event, not a start event, with a new param that carries only the key.
 */
package com.veltenex.manager;

import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.voice.VoiceNotePlayingParam;

final class PlayStartNotifyTask implements Runnable {

    final VoiceNotePlayer voiceNotePlayer;
    final String key;

    PlayStartNotifyTask(VoiceNotePlayer voiceNotePlayer, String key) {
        this.voiceNotePlayer = voiceNotePlayer;
        this.key = key;
    }

    @Override
    public final void run() {
        VoiceNotePlayingParam message = new VoiceNotePlayingParam(key);
        ManagerRegistry.getInstance().getPlayStopEvent().fire(message);
    }

}
