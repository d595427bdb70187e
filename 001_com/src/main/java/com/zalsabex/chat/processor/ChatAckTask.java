/*
 * Runnable that moves an acknowledged outgoing chat to state 1. It takes the message from the chat
 * queue by id. If that chat is stored and not already in state 2, it saves the new state and posts
 * chat_server_ack.
 */
package com.zalsabex.chat.processor;

import Auth.Buddy.S2C.Chat2Ack;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.log.Logger;
import com.veltenex.manager.ChatMessageQueue;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

final class ChatAckTask
    implements Runnable
{

    final ChatAckProcessor processor;
    final Chat2Ack ack;

    ChatAckTask(ChatAckProcessor chatackprocessor, Chat2Ack chat2ack)
    {
        processor = chatackprocessor;
        ack = chat2ack;
    }

    @Override
    public final void run()
    {
        try
        {
            BBBuddyChat bbbuddychat = (BBBuddyChat)ChatMessageQueue.getInstance().ack(ack.MsgId);
            // The state 2 check stops a chat already raised by a remote ack from dropping back to
            // 1 when the server ack is handled later.
            if (bbbuddychat != null && UserDatabase.getChatDao().hasChat(bbbuddychat.getMsgid()) && bbbuddychat.getState() != 2)
            {
                bbbuddychat.setState(1);
                UserDatabase.getChatDao().updateChat(bbbuddychat);
                Logger.debug("chatitem:%s", new Object[] {
                    bbbuddychat
                });
                BusEvent busevent = new BusEvent(bbbuddychat);
                EventBus2.getNetworkBus().postEvent("chat_server_ack", busevent);
            }
            return;
        }
        catch (Exception exception)
        {
            // Any exception, including a failed cast of the queue result, is logged and the task
            // ends.
            Logger.error(exception);
        }
    }
}
