/*
 * Binds a voice-note buzz item to its player view using the first media entry's file id and the
 * stored length. When the stored length is 0, it asks VoiceNoteManager to run a VoiceLengthUpdater
 * that fills the length in.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.ui.control.BBVoiceNoteView;
import com.veltenex.log.Logger;
import com.veltenex.manager.VoiceNoteManager;

class BBBuzzItemVoiceHost$BBBuzzItemVoiceView extends BBBuzzBaseItemView
{
    BBVoiceNoteView voiceNoteView;
    
    public BBBuzzItemVoiceHost$BBBuzzItemVoiceView(final Context context, final int itemViewType) {
        super(context, itemViewType);
        this.voiceNoteView = (BBVoiceNoteView)this.findViewById(R.id.dl_voice);
    }
    
    @Override
    public void bindData() {
        super.bindData();
        BBBuzzMediaInfo next;
        try {
            // An empty media list makes next() throw; the exception is logged and the cell is left
            // unbound.
            next = this.itemInfo.getReadonlyMediaList().iterator().next();
        }
        catch (java.lang.Exception ex) {
            Logger.logException(ex);
            return;
        }
        this.voiceNoteView.bindAnimation();
        final String fileId = next.getFileId();
        this.voiceNoteView.setVoiceInfo(fileId, this.itemInfo.getVoiceLength());
        // Zero stands for an unknown length here.
        if (this.itemInfo.getVoiceLength() == 0) {
            VoiceNoteManager.getInstance().playVoiceNoteOrRun(fileId, new BBBuzzItemVoiceHost$BBBuzzItemVoiceView$VoiceLengthUpdater(this, fileId));
        }
    }
}
