/*
 * Starts playback of one voice note through the player singleton; VoiceNoteManager posts it to the
 * main looper rather than calling the player directly.
 */
package com.veltenex.manager;

import com.veltenex.log.Logger;

final class PlayVoiceNoteTask implements Runnable {
    final VoiceNoteManager owner;

    final String noteKey;

    PlayVoiceNoteTask(VoiceNoteManager owner, String noteKey) {
        this.owner = owner;
        this.noteKey = noteKey;
    }

    @Override
    public final void run() {
        Logger.log("play voice note %s", noteKey);
        VoiceNotePlayer.getInstance().play(noteKey);
    }
}
