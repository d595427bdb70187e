package com.veltenex.discussion;

import Discussion.Vote.VoteChanged;

import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.log.TimeUtils;

/**
 * Turns a discussion's vote change into the chat that shows it: a "vote_update" chat whose
 * content is the VoteChanged itself, as ChatMessageParser.formatVoteMessage reads it back, placed
 * after the discussion's latest chat (as DiscussionManager.fromInfo places system messages).
 */
public final class DiscussionChatConverter {

    private DiscussionChatConverter() {
    }

    /** Makes DiscussionManager, whose display order toChat continues. */
    public static void init() {
        DiscussionManager.init();
    }

    public static BBDiscussionChat toChat(VoteChanged voteChanged) {
        BBDiscussionChat chat = new BBDiscussionChat();
        chat.setMsgid(voteChanged.MessageId);
        chat.setDiscussionid(voteChanged.DiscussionId);
        chat.setUserId(voteChanged.Creator == null ? 0 : voteChanged.Creator);
        chat.setMetatag("vote_update");
        chat.setSubMetaTag("");
        chat.setContent(voteChanged.toByteArray());
        chat.setTimestamp(TimeUtils.currentUnixSeconds());
        chat.setCreatetime(TimeUtils.nowMillis());
        chat.setState(6);
        chat.setDisplayOrder(++DiscussionManager.getInstance().displayOrder);
        return chat;
    }
}
