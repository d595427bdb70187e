/*
 * Fills in a voice note's length when the item has none: it reads the note's duration, stores the
 * rounded length, saves the item and updates the voice view's text.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.buzz.dao.DatabaseManager;
import com.veltenex.log.DecodeUtils;
import com.veltenex.manager.VoiceNoteManager;

class VoiceLengthTask implements Runnable {
    final BTBuzzDetailView detailView;
    final String voiceId;

    VoiceLengthTask(BTBuzzDetailView view, String s) {
        detailView = view;
        voiceId = s;
    }

    public void run() {
        VoiceNoteManager.getInstance();
        // The rounded duration is divided by 1000 using integer division.
        int voiceLength = DecodeUtils.roundToThousand(VoiceNoteManager.getVoiceNoteDuration(voiceId)) / 1000;

        // A result of 0 changes nothing, and a length already stored is never overwritten.
        if (voiceLength > 0 && detailView.mItemInfo.getVoiceLength() == 0) {
            detailView.mItemInfo.setVoiceLength(voiceLength);
            DatabaseManager.getBuzzItemDao().save(detailView.mItemInfo);
            detailView.m_voiceView.setVoiceLengthText(voiceLength);
        }

    }
}
