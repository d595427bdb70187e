package com.zalsabex.ui.view.chat.cell.buddy.remote;

import com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalStickerItemHost;

/**
 * A sticker the buddy sent in the one-to-one chat. Its menu offers delete.
 */
public class BBChatRemoteStickerItemHost extends BBChatLocalStickerItemHost
{
    public BBChatRemoteStickerItemHost()
    {
        super(3, 11);
    }
}
