package com.zalsabex.ui.view.chat.cell.buddy.remote;

import com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalGameFormattedItemHost;

/**
 * A game message (title, detail, thumbnail and link), the buddy sent, in the one-to-one chat. Its menu offers delete.
 */
public class BBChatRemoteGameFormattedItemHost extends BBChatLocalGameFormattedItemHost
{
    public BBChatRemoteGameFormattedItemHost()
    {
        super(3, 28);
    }
}
