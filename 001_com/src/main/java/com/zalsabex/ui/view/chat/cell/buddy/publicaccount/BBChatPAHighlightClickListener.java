/*
 * Handles taps on the highlight's cover image by opening the lead item's URL, read from the owner
 * at click time; while url is null the tap does nothing.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.view.View;

import com.veltenex.manager.event.StickerSender;

final class BBChatPAHighlightClickListener implements View.OnClickListener
{
    final BBChatPAHighlightItemUIView owner;

    BBChatPAHighlightClickListener(BBChatPAHighlightItemUIView chatPAHighlightItemUIView)
    {
        this.owner = chatPAHighlightItemUIView;
    }

    public final void onClick(View view)
    {
        if (this.owner.url != null)
        {
            StickerSender.getInstance().getUrlHandler().openUrl(this.owner.url);
        }

    }
}
