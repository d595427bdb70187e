/*
 * Reacts to voice-note playing events for its VoiceCell. When the note id matches and the cell
 * data is in whisper mode, it sets whisper to 7 and starts the whisper timer with the message's
 * timer value.
 */
package com.zalsabex.ui.view.chat.cell.message;

import com.veltenex.chat.ChatKeyHolder;
import com.veltenex.data.cell.VoiceCellData;
import com.veltenex.manager.WhisperTimerManager;
import com.veltenex.notify.Listener;
import com.veltenex.voice.VoiceNotePlayingParam;

final class VoiceWhisperListener implements Listener {
    final VoiceCell owner;

    /* package */VoiceWhisperListener(VoiceCell voiceCell) {
        owner = voiceCell;
    }

    @Override
    public void fire(Object data) {
        VoiceNotePlayingParam voicePlay = (VoiceNotePlayingParam) data;
        // Events for any other note id, or before the cell is bound, are ignored.
        if (owner.cellData != null && voicePlay.getVoiceNoteId().equals(((VoiceCellData) owner.cellData).getVoiceNoteId())) {
            // Outside whisper mode a matching event changes nothing.
            if (owner.cellData.inWhisperMode()) {
                ((VoiceCellData) owner.cellData).setWhisper(7);
                // The timer is keyed by the message's whisper key, the same key that
                // isWhisperPending checks.
                WhisperTimerManager.getInstance().startTimer(owner.getWhisperMessageKey2(), ((ChatKeyHolder) owner.m_data).getWhisperTimer());
            }
        }
    }
}
