package com.veltenex.net;

import Discussion.Vote.RequestVote$Builder;

import com.sellevel.discussion.C2S.ChatInfoRecvedAck$Builder;

import com.renvemex.network.tcp.SubCommandPacket;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.data.RequestId;
import com.veltenex.orm.main.UserDatabase;

/**
 * Sends the discussion vote requests (command 160). The answer to a vote request comes back as
 * sub-command 17 (VoteInfoProcessor), which is also the sub-command the request is sent under.
 */
public final class RequestSender {

    private static final int CMD_DISCUSSION = 160;
    private static final int SUB_CMD_VOTE_INFO = 17;
    /** this project's choice (the first commit names none); 8 is the chats' own, whose body is a ChatInfo */
    private static final int SUB_CMD_CHAT_INFO_RECVED = 10;

    private RequestSender() {
    }

    /** Starts connecting when the chat connection is down, so the request can go out. */
    public static void ensureReady() {
        TcpClient.getInstance().ensureConnected();
    }

    /**
     * Asks for a vote's details and results; the stored version lets the server skip what did
     * not change.
     */
    public static boolean sendVoteRequest(int voteId, RequestId requestId) {
        BBVoteInfo stored = UserDatabase.getVoteInfoDao().get(voteId);
        RequestVote$Builder builder = new RequestVote$Builder();
        builder.VoteId(voteId);
        builder.Version(stored == null ? 0 : stored.getVersion());
        builder.NeedVoteInfo(stored == null || stored.getVersion() == 0);
        builder.RequestId(okio.ByteString.of(requestId.toBytes()));
        return TcpClient.getInstance().sendPacket(new SubCommandPacket(CMD_DISCUSSION, SUB_CMD_VOTE_INFO, builder.build().toByteArray()));
    }

    /**
     * Tells the server the discussion's message has been received and read.
     */
    public static boolean markAsRead(long discussionId, long msgId) {
        ChatInfoRecvedAck$Builder builder = new ChatInfoRecvedAck$Builder().DiscussionId(discussionId).MsgId(msgId);
        return TcpClient.getInstance().sendPacket(new SubCommandPacket(CMD_DISCUSSION, SUB_CMD_CHAT_INFO_RECVED, builder.build().toByteArray()));
    }
}
