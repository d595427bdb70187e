package com.zalsabex.ui.view.chat.cell.buddy.remote;

import com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalLocationItemHost;

/**
 * A place the buddy shared in the one-to-one chat; a tap opens it. A whisper location carries its whisper
 * key (the sub metatag). Its menu offers delete.
 */
public class BBChatRemoteLocationItemHost extends BBChatLocalLocationItemHost
{
    public BBChatRemoteLocationItemHost()
    {
        super(3, 13);
    }
}
