/*
 * Fills in a voice note's length in seconds when the item has none yet, saving the item and
 * updating the voice view.
 */
package com.zalsabex.buzz.ui.cell;

import com.zalsabex.buzz.dao.DatabaseManager;
import com.veltenex.log.DecodeUtils;
import com.veltenex.manager.VoiceNoteManager;

class BBBuzzItemVoiceHost$BBBuzzItemVoiceView$VoiceLengthUpdater implements Runnable
{
    final BBBuzzItemVoiceHost$BBBuzzItemVoiceView outer;
    final String voiceId;

    BBBuzzItemVoiceHost$BBBuzzItemVoiceView$VoiceLengthUpdater(BBBuzzItemVoiceHost$BBBuzzItemVoiceView outer, String voiceId) {
        this.outer = outer;
        this.voiceId = voiceId;
    }

    @Override
    public void run() {
        VoiceNoteManager.getInstance();
        // The duration from VoiceNoteManager goes through DecodeUtils.roundToThousand and is then
        // integer-divided by 1000.
        final int voiceLength = DecodeUtils.roundToThousand(VoiceNoteManager.getVoiceNoteDuration(this.voiceId)) / 1000;
        // A non-positive result, or an item that already has a length, leaves everything
        // unchanged, so a stored length is never overwritten.
        if (voiceLength > 0 && this.outer.itemInfo.getVoiceLength() == 0) {
            this.outer.itemInfo.setVoiceLength(voiceLength);
            DatabaseManager.getBuzzItemDao().save(this.outer.itemInfo);
            this.outer.voiceNoteView.setVoiceLengthText(voiceLength);
        }
    }
}
