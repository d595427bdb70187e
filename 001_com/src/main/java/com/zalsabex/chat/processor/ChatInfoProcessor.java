/*
 * Handles command 130 incoming chat messages. Each message is parsed, checked for duplicates and
 * converted to a chat bean. It is saved if not already known, then either acknowledged at once or
 * queued. While a sync is pending, new chats are marked read instead of announced. Acks are
 * deferred into the static pending list and a persisted pending task.
 */
package com.zalsabex.chat.processor;

import Auth.Buddy.S2C.ChatInfo2;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.manager.AppFlags;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.MessageDeduplicator;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.chat.ChatSender;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.protocol.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

public final class ChatInfoProcessor extends ResponseHandler
{

    /**
     * Static, shared list of chat infos whose ack was deferred during a pending sync; filled only
     * by queueChatInfo.
     */
    public static List<ChatInfo2> pendingChatInfos = new ArrayList<ChatInfo2>();

    public ChatInfoProcessor()
    {
    }

    private static void queueChatInfo(ChatInfo2 chatinfo2)
    {
        // During sync the message is recorded in memory and as pending task type 1 with the text
        // fromId,msgId, for example "42,9001". Otherwise the ack goes out immediately.
        if (AppFlags.getInstance().isSyncPending())
        {
            pendingChatInfos.add(chatinfo2);
            UserDatabase.getInstance().pendingTaskDao.addPendingTask(1, (new StringBuilder()).append(chatinfo2.FromId).append(",").append(chatinfo2.MsgId).toString());
            return;
        } else
        {
            AuthRequests.sendChatAck(chatinfo2.FromId.intValue(), chatinfo2.MsgId.longValue());
            return;
        }
    }

    @Override
    public final int getCommand()
    {
        return 130;
    }

    @Override
    public final int getErrorCommand()
    {
        return getCommand();
    }

    @Override
    protected final void handleResponse(byte abyte0[], int i) throws Exception
    {
        ChatInfo2 chatinfo2 = MediaProtocol.parser.parseFrom(abyte0, 0, i, ChatInfo2.class);
        Logger.debug("chat message:%s", new Object[] {
            chatinfo2
        });
        // A repeated message is still passed to queueChatInfo so it gets its ack or deferred
        // entry, but nothing is saved or announced.
        if (!MessageDeduplicator.getInstance().markIfNew(chatinfo2.MsgId))
        {
            Logger.warn("this message is not valid:%s", new Object[] {
                chatinfo2.MsgId.toString()
            });
            queueChatInfo(chatinfo2);
            return;
        }
        BBBuddyChat bbbuddychat = ChatMessageCodec.fromChatInfo(chatinfo2);
        // With flags equal to 1, the chat is rewritten to appear from the local user: sender id 0,
        // the local user info and the message's meta tag.
        if (chatinfo2.flags != null && chatinfo2.flags.equals(Integer.valueOf(1)))
        {
            bbbuddychat.setFromId(0);
            bbbuddychat.setUserInfo(MyInfoManager.getInstance().getUserInfo());
            bbbuddychat.setMetatag(chatinfo2.MetaTag);
        }
        ChatManager chatmanager = ChatManager.getInstance();
        long l = chatinfo2.MsgId.longValue();
        boolean flag;
        // A second check against the chat manager keeps a message it already holds from being
        // saved twice, even when the deduplicator accepted it.
        if (chatmanager.getChatById(l) != null)
            flag = true;
        else
            flag = false;
        if (!flag)
        {
            ChatManager.getInstance().saveChatMessage(chatinfo2.FromId.intValue(), bbbuddychat);
            // While sync is pending, the new chat is marked read instead of being posted as
            // chat_arrived.
            if (AppFlags.getInstance().isSyncPending())
            {
                ChatSender.getInstance();
                ChatSender.markChatRead(bbbuddychat);
            } else
            {
                BusEvent busevent = new BusEvent(bbbuddychat);
                EventBus2.getNetworkBus().postEvent("chat_arrived", busevent);
            }
        }
        // Every path ends by acking or deferring the ack, whether or not the chat was saved.
        queueChatInfo(chatinfo2);
    }

    @Override
    protected final void onTimeoutMessage(String s)
    {
        Logger.warn("chat info process failed request_id = %s", new Object[] {
            s
        });
    }

}
