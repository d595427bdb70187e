package com.zalsabex.ui.view.chat.cell.buddy.remote;

import com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalRequestItemHost;

/**
 * An application request message (an "ex.request"; its content has the game message layout), the buddy sent, in the one-to-one chat. Its menu offers delete.
 */
public class BBChatRemoteRequestItemHost extends BBChatLocalRequestItemHost
{
    public BBChatRemoteRequestItemHost()
    {
        super(3, 30);
    }
}
