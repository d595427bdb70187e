package com.veltenex.ui.control;

import com.veltenex.notify.Listener;
import com.veltenex.voice.VoiceNotePlayingParam;

/**
 * The player's progress event: the view starts playing when its own note is the one playing.
 */
final class VoiceNoteStateListener implements Listener {

    final BBVoiceNoteView view;

    VoiceNoteStateListener(BBVoiceNoteView view) {
        this.view = view;
    }

    @Override
    public void fire(Object data) {
        VoiceNotePlayingParam param = (VoiceNotePlayingParam) data;
        if (param != null && param.getVoiceNoteId() != null && param.getVoiceNoteId().equals(view.voiceId)) {
            view.startPlaying();
        }
    }
}
