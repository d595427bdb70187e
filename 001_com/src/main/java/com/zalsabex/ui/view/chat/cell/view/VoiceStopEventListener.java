/*
 * Stop listener for a voice note cell that stops the player on every stop event but resets the
 * play button only when the event names this cell's note.
 */
package com.zalsabex.ui.view.chat.cell.view;

import com.veltenex.notify.Listener;
import com.veltenex.voice.VoiceNotePlayingParam;

final class VoiceStopEventListener implements Listener
{
    final BBVoiceItemUIView view;

    VoiceStopEventListener(final BBVoiceItemUIView view)
    {
        this.view = view;
    }

    @Override
    public final void fire(Object obj)
    {
        VoiceNotePlayingParam param = (VoiceNotePlayingParam) obj;

        // A matching id calls stopPlaying(true) and turns the button off; any other id still calls
        // stopPlaying(false) and leaves the button alone.
        if (param.getVoiceNoteId().equals(this.view.voiceNoteId))
        {
            this.view.playerView.stopPlaying(true);
            this.view.updatePlayButton(false);
        }
        else
        {
            this.view.playerView.stopPlaying(false);
        }
    }
}
