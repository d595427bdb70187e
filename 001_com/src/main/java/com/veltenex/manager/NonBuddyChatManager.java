/*
 * Sends and stores text chats with users who are not buddies. sendMessage builds a text chat from
 * the current user's id, attaches the target's user info, sends it and stores it only when the
 * send succeeds; sendAndStore stores without sending. saveNonBuddyMessage copies the chat fields
 * into a BBNonBuddyChatMsgInfo tagged USAGE_NON_BUDDY_MESSAGES and saves it through UserDatabase,
 * and getNonBuddyMessages reads them back by user id.
 */
package com.veltenex.manager;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBNonBuddyChatMsgInfo;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.chatcodec.CurrentUserIdHolder;
import com.veltenex.log.Logger;
import com.veltenex.net.AuthRequests;
import com.veltenex.orm.main.UserDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NonBuddyChatManager
{
    private static NonBuddyChatManager instance;

    private static Map<Long, BBNonBuddyChatMsgInfo> nonBuddyMessages;

    private NonBuddyChatManager() {
        nonBuddyMessages = new HashMap<Long, BBNonBuddyChatMsgInfo>();
    }

    public static NonBuddyChatManager getInstance() {
        if (null == instance) {
            // Created on first call; construction also replaces the static nonBuddyMessages map.
            instance = new NonBuddyChatManager();
        }
        return instance;
    }

    public final Boolean sendMessage(int uid, String content) {
        final Long senderUin = CurrentUserIdHolder.getInstance().getId();
        // The Long from getId is dereferenced here, so a null id throws NullPointerException.
        Logger.debug("send message:%s", senderUin.toString());
        BBBuddyChat chat = ChatMessageCodec.createTextChat(senderUin, content);
        chat.setUserInfo(UserInfoManager.getInstance().getUserInfo(uid));
        final Boolean sendResult = AuthRequests.getInstance().sendChat(chat);
        // Stored only when sendChat returns true; that Boolean is returned as is.
        if (sendResult) {
            saveNonBuddyMessage(chat);
        }
        return sendResult;
    }

    public final void sendAndStore(int userId, String content) {
        final Long senderUin = CurrentUserIdHolder.getInstance().getId();
        Logger.debug("send message:%s", senderUin.toString());
        BBBuddyChat chat = ChatMessageCodec.createTextChat(senderUin, content);
        // Unlike sendMessage, fromId is overwritten with the given user and nothing is sent.
        chat.setFromId(userId);
        chat.setUserInfo(UserInfoManager.getInstance().getUserInfo(userId));
        saveNonBuddyMessage(chat);
    }

    /**
     * Static, so it depends only on the chat passed in; every message saved here gets the
     * non-buddy usage tag.
     */
    public static void saveNonBuddyMessage(BBBuddyChat buddyChat) {
        BBNonBuddyChatMsgInfo messageInfo = new BBNonBuddyChatMsgInfo();
        messageInfo.setContent(buddyChat.getContent());
        messageInfo.setFromId(buddyChat.getFromId());
        messageInfo.setMetatag(buddyChat.getMetatag());
        messageInfo.setMsgid(buddyChat.getMsgid());
        messageInfo.setTag(buddyChat.getTag());
        messageInfo.setTimestamp(buddyChat.getTimestamp());
        messageInfo.setSubMetaTag(buddyChat.getSubMetaTag());
        messageInfo.setUserInfo(buddyChat.getUserInfo());
        messageInfo.setSendContent(buddyChat.getSendContent());
        messageInfo.setUsage(BBNonBuddyChatMsgInfo.USAGE_NON_BUDDY_MESSAGES);
        UserDatabase.getInstance().nonBuddyChatMsgDao.save(messageInfo);
    }

    public static List<BBNonBuddyChatMsgInfo> getNonBuddyMessages(int userId) {
        return UserDatabase.getInstance().nonBuddyChatMsgDao.getMessages(userId, Long.valueOf(3L));
    }

}
