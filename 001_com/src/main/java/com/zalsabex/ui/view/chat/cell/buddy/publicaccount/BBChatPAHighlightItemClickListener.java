/*
 * Opens the URL of one secondary highlight item when its row is tapped; the item is fixed when the
 * adapter builds the row, so the row always opens that item's link.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.view.View;

import com.veltenex.manager.event.StickerSender;

final class BBChatPAHighlightItemClickListener implements View.OnClickListener
{
    final BBChatPAHighlightAdapter adapter;
    final BBChatPAHighlightItem item;

    BBChatPAHighlightItemClickListener(BBChatPAHighlightAdapter chatPAHighlightAdapter, BBChatPAHighlightItem item)
    {
        this.adapter = chatPAHighlightAdapter;
        this.item = item;
    }

    public final void onClick(View view)
    {
        StickerSender.getInstance().getUrlHandler().openUrl(this.item.url);
    }
}
