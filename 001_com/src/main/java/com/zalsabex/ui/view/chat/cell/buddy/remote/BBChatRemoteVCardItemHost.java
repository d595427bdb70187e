package com.zalsabex.ui.view.chat.cell.buddy.remote;

import com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalVCardItemHost;

/**
 * A contact card the buddy shared in the one-to-one chat (ChatMessageCodec.createContactChat); a tap
 * opens that user's profile. Its menu offers delete.
 */
public class BBChatRemoteVCardItemHost extends BBChatLocalVCardItemHost
{
    public BBChatRemoteVCardItemHost()
    {
        super(3, 24);
    }
}
