package com.zalsabex.ui.view.chat.cell.buddy.remote;

import com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalVcInviteItemHost;

/**
 * A voice-call invitation the buddy sent: the invitation label and the text that came with it
 * (ChatMessageCodec.createVideoInviteChat). Its menu offers delete.
 */
public class BBChatRemoteVcInviteItemHost extends BBChatLocalVcInviteItemHost
{
    public BBChatRemoteVcInviteItemHost()
    {
        super(3, 17);
    }
}
