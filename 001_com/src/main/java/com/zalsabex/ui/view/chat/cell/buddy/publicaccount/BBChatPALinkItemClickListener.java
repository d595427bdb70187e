/*
 * Opens a link message's uri when its card is tapped. The uri comes from the BBChatPALinkHost that
 * onBindData stores as the view's tag, so an unbound view without a tag ignores the tap.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.view.View;

import com.veltenex.manager.event.StickerSender;

final class BBChatPALinkItemClickListener implements View.OnClickListener
{
    final BBChatPALinkItemUIView owner;

    BBChatPALinkItemClickListener(BBChatPALinkItemUIView chatPALinkItemUIView)
    {
        this.owner = chatPALinkItemUIView;
    }

    public final void onClick(View view)
    {
        if (this.owner.getTag() != null)
        {
            BBChatPALinkHost linkHost = (BBChatPALinkHost)this.owner.getTag();
            StickerSender.getInstance().getUrlHandler().openUrl(linkHost.uri);
        }

    }
}
