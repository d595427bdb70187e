/*
 * Handles command 48 chat messages from non-buddies. It acks every message straight away. A
 * message is kept only if the sender has buddy info that is not ignored, deleted or in unknown
 * state. It then clears that sender's buddy request and saves the message in the non-buddy store.
 * Finally it posts nonbody_chat_arrived with the sender id.
 */
package com.zalsabex.chat.processor;

import Auth.Buddy.S2C.ChatInfo2;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.manager.BuddyManager;
import com.veltenex.manager.NonBuddyChatManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ResponseHandler;

public final class NonBuddyChatProcessor extends ResponseHandler
{

    public NonBuddyChatProcessor()
    {
    }

    @Override
    public final int getCommand()
    {
        return 48;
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
        // The ack is sent before any check, so messages dropped below are still acknowledged to
        // the server.
        AuthRequests.sendChatAck(chatinfo2.FromId.intValue(), chatinfo2.MsgId.longValue());
        BuddyManager.getInstance();
        BBExtraBuddyInfo bbextrabuddyinfo = BuddyManager.getBuddyInfo(chatinfo2.FromId.intValue());
        // A sender with no buddy info, or with any of the three flags set, gets no saved message
        // and no event.
        if (bbextrabuddyinfo != null && !bbextrabuddyinfo.isIgnored() && !bbextrabuddyinfo.isDeleted() && !bbextrabuddyinfo.isUnknownState())
        {
            BBBuddyChat bbbuddychat = ChatMessageCodec.fromChatInfo(chatinfo2);
            // For a text metatag, the plain text of the content is passed when clearing the
            // request; for any other metatag, an empty string is passed.
            if (bbbuddychat.getMetatag().startsWith("text"))
            {
                String s = ChatMessageCodec.extractPlainText(bbbuddychat.getContent());
                BuddyManager.getInstance();
                BuddyManager.clearBuddyRequest(chatinfo2.FromId.intValue(), s);
            } else
            {
                BuddyManager.getInstance();
                BuddyManager.clearBuddyRequest(chatinfo2.FromId.intValue(), "");
            }
            // User info is looked up by sender id and attached to the chat before saving, so the
            // stored message carries the sender's profile.
            bbbuddychat.setUserInfo(UserInfoManager.getInstance().getUserInfo(chatinfo2.FromId.intValue()));
            NonBuddyChatManager.getInstance();
            NonBuddyChatManager.saveNonBuddyMessage(bbbuddychat);
            BusEvent busevent = new BusEvent();
            // The event carries only the sender id, not the chat, so listeners must fetch the
            // message themselves.
            busevent.data = chatinfo2.FromId;
            EventBus2.getNetworkBus().postEvent("nonbody_chat_arrived", busevent);
        }
    }

    @Override
    protected final void onTimeoutMessage(String s)
    {
        Logger.warn("non buddy msg process failed request_id = %s", new Object[] {
            s
        });
    }
}
