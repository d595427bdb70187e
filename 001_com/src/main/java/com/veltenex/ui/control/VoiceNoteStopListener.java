package com.veltenex.ui.control;

import com.veltenex.notify.Listener;
import com.veltenex.voice.VoiceNotePlayingParam;

/**
 * The player's stop event: the view stops its animation when its own note has stopped.
 */
final class VoiceNoteStopListener implements Listener {

    final BBVoiceNoteView view;

    VoiceNoteStopListener(BBVoiceNoteView view) {
        this.view = view;
    }

    @Override
    public void fire(Object data) {
        VoiceNotePlayingParam param = (VoiceNotePlayingParam) data;
        if (param != null && param.getVoiceNoteId() != null && param.getVoiceNoteId().equals(view.voiceId)) {
            view.stopAnimation();
        }
    }
}
