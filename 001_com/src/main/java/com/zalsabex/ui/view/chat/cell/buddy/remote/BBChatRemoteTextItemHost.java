package com.zalsabex.ui.view.chat.cell.buddy.remote;

import com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalTextItemHost;

/**
 * A text message of another user's in the one-to-one chat. Its menu offers copy, forward and delete.
 */
public class BBChatRemoteTextItemHost extends BBChatLocalTextItemHost
{
    public BBChatRemoteTextItemHost()
    {
        super(3, 2);
    }
}
