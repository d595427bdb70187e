package com.zalsabex.ui.view.chat.cell.buddy.remote;

import com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalCallItemHost;

/**
 * The record of a voice call the buddy started: "Voice call" and, when the call was connected, its length.
 * The content is the JSON object ChatMessageCodec.createVideoCallChat writes ("state",
 * "duration" in seconds). Its menu offers delete.
 */
public class BBChatRemoteCallItemHost extends BBChatLocalCallItemHost
{
    public BBChatRemoteCallItemHost()
    {
        super(3, 9);
    }
}
