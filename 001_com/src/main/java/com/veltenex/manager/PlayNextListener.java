/*
 * The hook held in VoiceNoteManager.pendingCallback, which PlayNextTask calls after playback
 * stops.
 */
package com.veltenex.manager;

public interface PlayNextListener {
    void playNext();
}
