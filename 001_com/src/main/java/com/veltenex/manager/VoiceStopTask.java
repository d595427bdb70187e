/*
 * Stops playback through the player singleton, and that stop also posts PlayNextTask.
 */
package com.veltenex.manager;

final class VoiceStopTask implements Runnable {
    final VoiceNoteManager owner;

    VoiceStopTask(VoiceNoteManager mgr) {
        this.owner = mgr;
    }

    @Override
    public final void run() {
        VoiceNotePlayer.getInstance().stop();
    }
}
