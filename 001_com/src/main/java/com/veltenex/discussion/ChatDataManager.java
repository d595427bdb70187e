package com.veltenex.discussion;

import com.renvemex.network.tcp.SubCommandPacket;
import com.sellevel.discussion.C2S.ChatInfo;
import com.sellevel.discussion.C2S.ChatInfo$Builder;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.chat.DiscussionChatManager;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.ConnectionManager;
import com.veltenex.manager.queue.BaseSendQueue;
import com.veltenex.net.TcpClient;

/**
 * Singleton send queue for discussion (group) chats, keyed by msgid. A chat is sent as a
 * ChatInfo under the discussion command (160), sub-command 8, the numbers discussion chats
 * arrive under. Chats older than ten minutes, and chats still queued at shutdown, are marked
 * failed.
 */
public final class ChatDataManager extends BaseSendQueue<BBDiscussionChat> {
    private static final int CMD_DISCUSSION = 160;
    private static final int SUB_CMD_CHAT_INFO = 8;

    private static final ChatDataManager instance = new ChatDataManager();

    private ChatDataManager() {
    }

    public static ChatDataManager getInstance() {
        return instance;
    }

    @Override
    protected boolean __isItemValid(BBDiscussionChat chat) {
        return Math.abs(TimeUtils.currentUnixSeconds() - chat.getTimestamp()) <= 600L;
    }

    @Override
    protected void __send(BBDiscussionChat chat) {
        byte[] content = chat.getContent();
        ChatInfo chatInfo = new ChatInfo$Builder()
                .DiscussionId(chat.getDiscussionid())
                .Content(content == null ? okio.ByteString.EMPTY : okio.ByteString.of(content))
                .MsgId(chat.getMsgid())
                .type(chat.getType())
                .build();
        TcpClient.getInstance().sendPacket(new SubCommandPacket(CMD_DISCUSSION, SUB_CMD_CHAT_INFO, chatInfo.toByteArray()));
    }

    @Override
    protected void _onItemShutdown(BBDiscussionChat chat) {
        DiscussionChatManager.markChatFailed(chat);
    }

    @Override
    protected void _onItemTimeout(BBDiscussionChat chat) {
        DiscussionChatManager.markChatFailed(chat);
    }

    @Override
    protected void __onNonFatalError() {
        ConnectionManager.getInstance().handleNonFatalError();
    }
}
