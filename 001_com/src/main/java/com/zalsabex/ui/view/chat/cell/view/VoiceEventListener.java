/*
 * Playback progress listener for a voice note cell that updates the player progress and play state
 * only for events about the cell's own note.
 */
package com.zalsabex.ui.view.chat.cell.view;

import com.veltenex.notify.Listener;
import com.veltenex.voice.VoiceNotePlayingParam;

final class VoiceEventListener implements Listener
{
    final BBVoiceItemUIView view;

    VoiceEventListener(final BBVoiceItemUIView view)
    {
        this.view = view;
    }

    @Override
    public void fire(Object obj)
    {
        VoiceNotePlayingParam param = (VoiceNotePlayingParam) obj;

        // equals is called on the event's id, so the cell's id may be null and simply fails the
        // match.
        if (param.getVoiceNoteId().equals(this.view.voiceNoteId))
        {
            this.view.playerView.updateProgress(param);
            this.view.refreshPlayState();
        }
    }
}
