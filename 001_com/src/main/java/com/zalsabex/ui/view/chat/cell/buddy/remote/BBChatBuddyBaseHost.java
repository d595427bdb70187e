package com.zalsabex.ui.view.chat.cell.buddy.remote;

import com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalImageItemHost;

/**
 * A photo the buddy sent ("img.r") in the one-to-one chat: its thumbnail, the Thumb of the LocalMediaRawInfo
 * content (the full image when there is no thumbnail). Its menu offers delete.
 */
public class BBChatBuddyBaseHost extends BBChatLocalImageItemHost
{
    public BBChatBuddyBaseHost()
    {
        super(3, 26);
    }
}
