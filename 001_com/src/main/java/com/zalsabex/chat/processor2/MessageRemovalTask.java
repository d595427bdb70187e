/*
 * Runnable that ChatMessageAckProcessor posts once a reply with message bodies is processed. It
 * acks the request id on both the discussion and club proxies, since it keeps no flag for which
 * one owned the request. It then saves any decoded chats and posts core_on_message_received with
 * result 0.
 */
package com.zalsabex.chat.processor2;

import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.veltenex.data.RequestId;
import com.veltenex.net.DiscussionChatProxy;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.result.CommandResult;
import com.veltenex.orm.main.UserDatabase;

import java.util.List;

final class MessageRemovalTask implements Runnable {
    final RequestId requestKey;
    final List receivedChats;
    final ChatMessageAckProcessor processor;

    MessageRemovalTask(ChatMessageAckProcessor chatmessageackprocessor, RequestId requestid, List list)
    {
        processor = chatmessageackprocessor;
        requestKey = requestid;
        receivedChats = list;
    }

    @Override
    public final void run()
    {
        DiscussionChatProxy.getInstance().ackMessage(requestKey);
        BBClubChatProxyManager.getInstance().ackMessage(requestKey);
        if(!receivedChats.isEmpty())
            UserDatabase.getInstance().saveChats(receivedChats);
        EventBus2.post("core_on_message_received", new CommandResult(requestKey, 0), BusType.NETWORK_BUS);
    }
}
