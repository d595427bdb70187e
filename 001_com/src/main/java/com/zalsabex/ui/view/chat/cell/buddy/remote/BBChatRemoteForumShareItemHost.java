package com.zalsabex.ui.view.chat.cell.buddy.remote;

import com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalForumShareItemHost;

/**
 * A shared bar thread (title, text and, for a link share, its thumbnail and link), the buddy sent, in the one-to-one chat. Its menu offers delete.
 */
public class BBChatRemoteForumShareItemHost extends BBChatLocalForumShareItemHost
{
    public BBChatRemoteForumShareItemHost()
    {
        super(3, 34);
    }
}
