package com.zalsabex.ui.view.chat.cell.buddy.remote;

import com.zalsabex.ui.view.chat.cell.buddy.system.BBChatV1NoticeItemHost;

/**
 * An update notice ("v1.text.u") from the buddy's side, shown in the middle of the chat: the message of its
 * LocalChatUpdateMsgInfo content.
 */
public class BBChatRemoteV1NoticeItemHost extends BBChatV1NoticeItemHost
{
    public BBChatRemoteV1NoticeItemHost()
    {
        super(7);
    }
}
