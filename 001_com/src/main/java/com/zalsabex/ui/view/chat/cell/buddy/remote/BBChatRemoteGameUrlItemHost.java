package com.zalsabex.ui.view.chat.cell.buddy.remote;

import com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalGameUrlItemHost;

/**
 * A game link the buddy shared in the one-to-one chat, shown as a card that opens the link. Its menu offers
 * delete.
 */
public class BBChatRemoteGameUrlItemHost extends BBChatLocalGameUrlItemHost
{
    public BBChatRemoteGameUrlItemHost()
    {
        super(3, 21);
    }
}
