package com.zalsabex.ui.view.chat.cell.buddy.remote;

import com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalClubInviteItemHost;

/**
 * A club invitation (the invitation text the content holds), the buddy sent, in the one-to-one chat. Its menu offers delete.
 */
public class BBChatRemoteClubInviteItemHost extends BBChatLocalClubInviteItemHost
{
    public BBChatRemoteClubInviteItemHost()
    {
        super(3, 36);
    }
}
