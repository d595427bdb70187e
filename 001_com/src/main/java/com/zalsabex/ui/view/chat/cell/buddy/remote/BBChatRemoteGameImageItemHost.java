package com.zalsabex.ui.view.chat.cell.buddy.remote;

import com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalGameImageItemHost;

/**
 * A game picture (its thumbnail, or the picture when there is none), the buddy sent, in the one-to-one chat. Its menu offers delete.
 */
public class BBChatRemoteGameImageItemHost extends BBChatLocalGameImageItemHost
{
    public BBChatRemoteGameImageItemHost()
    {
        super(3, 32);
    }
}
