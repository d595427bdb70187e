package com.zalsabex.ui.view.chat.cell.buddy.remote;

import com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalUrlItemHost;

/**
 * A link the buddy shared in the one-to-one chat, shown as a card that opens the link. Its menu offers
 * delete.
 */
public class BBChatRemoteUrlItemHost extends BBChatLocalUrlItemHost
{
    public BBChatRemoteUrlItemHost()
    {
        super(3, 19);
    }
}
