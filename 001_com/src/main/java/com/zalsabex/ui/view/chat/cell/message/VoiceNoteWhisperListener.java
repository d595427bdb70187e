/*
 * Reacts to voice-note playing events for its VoiceNoteCell. When the event's note id matches the
 * cell's and the cell data is in whisper mode, it sets whisper to 7. It then starts the whisper
 * timer for the message's key with the message's timer value.
 */
package com.zalsabex.ui.view.chat.cell.message;

import com.veltenex.chat.ChatKeyHolder;
import com.veltenex.data.cell.VoiceCellData;
import com.veltenex.manager.WhisperTimerManager;
import com.veltenex.notify.Listener;
import com.veltenex.voice.VoiceNotePlayingParam;

final class VoiceNoteWhisperListener implements Listener {
    final VoiceNoteCell owner;

    /* package */VoiceNoteWhisperListener(VoiceNoteCell voiceNoteCell) {
        owner = voiceNoteCell;
    }

    @Override
    public void fire(Object data) {
        VoiceNotePlayingParam voicePlay = (VoiceNotePlayingParam) data;
        VoiceCellData voiceData = (VoiceCellData) owner.cellData;
        // Events that arrive before the cell has data, or that carry another note id, are ignored.
        if (voiceData != null && voicePlay.getVoiceNoteId().equals(voiceData.getVoiceNoteId())) {
            if (owner.cellData.inWhisperMode()) {
                voiceData.setWhisper(7);
                WhisperTimerManager.getInstance().startTimer(owner.getWhisperMessageKey2(), ((ChatKeyHolder) owner.m_data).getWhisperTimer());
            }
        }
    }
}
