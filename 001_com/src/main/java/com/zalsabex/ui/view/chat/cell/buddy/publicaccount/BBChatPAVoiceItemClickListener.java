/*
 * On a tap, hands AudioDownloader the audio URL of the BBChatPAVoiceHost that onBindData stored as
 * this view's tag.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.view.View;

import com.veltenex.manager.core.AudioDownloader;

final class BBChatPAVoiceItemClickListener implements View.OnClickListener
{

    final BBChatPAVoiceItemUIView owner;

    BBChatPAVoiceItemClickListener(BBChatPAVoiceItemUIView owner)
    {
        this.owner = owner;
    }

    public final void onClick(View v)
    {
        AudioDownloader.getInstance().downloadAudio(((BBChatPAVoiceHost)owner.getTag()).audioUrl);
    }
}
