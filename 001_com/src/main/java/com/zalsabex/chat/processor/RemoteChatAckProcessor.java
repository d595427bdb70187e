/*
 * Handles command 132 acks that mark a sent chat as state 2. It looks up the chat by message id.
 * If the chat is stored, it sets state 2, updates the conversation's last chat time and raises
 * older state 1 chats in memory to 2. Then it posts remote_chat_ack. An unknown id only logs a
 * warning.
 */
package com.zalsabex.chat.processor;

import Auth.Buddy.S2C.RemoteChat2Ack;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.log.Logger;
import com.veltenex.log.ListUtils;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.ChatItem;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ResponseHandler;

import java.util.List;

public final class RemoteChatAckProcessor extends ResponseHandler
{

    public RemoteChatAckProcessor()
    {
    }

    @Override
    public final int getCommand()
    {
        return 132;
    }

    @Override
    public final int getErrorCommand()
    {
        return getCommand();
    }

    @Override
    protected final void handleResponse(byte abyte0[], int i) throws Exception
    {
        RemoteChat2Ack remotechat2ack = MediaProtocol.parser.parseFrom(abyte0, 0, i, RemoteChat2Ack.class);
        Logger.debug("RemoteChat2Ack message:%s", new Object[] {
            remotechat2ack
        });
        // The length parameter is reused to hold the peer's user id, which keys both the last chat
        // time update and the chat list lookup.
        i = remotechat2ack.FromId.intValue();
        ChatManager.getInstance();
        BBBuddyChat bbbuddychat = ChatManager.getChatById(remotechat2ack.MsgId.longValue());
        if (bbbuddychat == null)
        {
            Logger.warn("Can got get Chat Item:%s", new Object[] {
                remotechat2ack.MsgId.toString()
            });
        } else
        if (UserDatabase.getChatDao().hasChat(bbbuddychat.getMsgid()))
        {
            BusEvent busevent = new BusEvent(bbbuddychat);
            // A chat still at state 0 had no server ack yet, so chat_server_ack is posted before
            // the jump to state 2.
            if (bbbuddychat.getState() == 0)
                EventBus2.getNetworkBus().postEvent("chat_server_ack", busevent);
            bbbuddychat.setState(2);
            UserDatabase.getChatDao().updateChat(bbbuddychat);
            UserDatabase.getChatDao().updateLastChatTime(i, bbbuddychat.getCreatetime());
            ChatManager chatmanager = ChatManager.getInstance();
            long l = bbbuddychat.getCreatetime();
            List<ChatItem> chatentries = chatmanager.getChatListForUser(i);
            if (!ListUtils.isEmpty(chatentries))
            {
                for (ChatItem chatentry : chatentries)
                {
                    // Only in-memory entries change. For example, with the acked chat at
                    // createtime 500, a state 1 chat at 400 becomes 2. Chats at 500 or later, or
                    // in state 0, stay as they are.
                    if (chatentry != null && chatentry.chat != null && chatentry.chat.getState() == 1 && chatentry.chat.getCreatetime() < l)
                        chatentry.chat.setState(2);
                }

            }
            // The same event object, holding the acked chat, serves both posts.
            EventBus2.getNetworkBus().postEvent("remote_chat_ack", busevent);
        }
    }

    @Override
    protected final void onTimeoutMessage(String s)
    {
        Logger.warn("remote chate process failed request_id = %s", new Object[] {
            s
        });
    }
}
