package com.zalsabex.club.network.club;

import bee.club.cmd.ClubChat$Builder;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.veltenex.model.PasswordModel;
import com.veltenex.network.NetworkPacket;

import okio.ByteString;

/**
 * Sends one club chat message (sub-command 14); BTClubChatSelfProcessor handles the server's ack,
 * which carries the message id. The request id is the caller's.
 */
public class ClubChatRequest extends TCPNetworkRequest {

    private final PasswordModel mRequestId;
    private final DBClubChatInfo mChat;

    public ClubChatRequest(PasswordModel requestId, DBClubChatInfo chat) {
        super(".CLUB_CHAT_SELF");
        mRequestId = requestId;
        mChat = chat;
    }

    @Override
    public PasswordModel getId() {
        return mRequestId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        ClubChat$Builder builder = new ClubChat$Builder();
        builder.MsgId(mChat.getMsgid());
        builder.FromUserId(mChat.getFromId());
        byte[] content = mChat.getSendContent();
        builder.Msg(content == null ? ByteString.EMPTY : ByteString.of(content));
        builder.Type(mChat.getType());
        builder.ClubId(mChat.getClubid());
        builder.MetaTag(mChat.getMetatag());
        builder.Timestamp(mChat.getTimestamp());
        builder.SubMetaTag(mChat.getSubMetaTag());
        byte[] options = mChat.getOptions();
        if (options != null) {
            builder.Options(ByteString.of(options));
        }
        return new NetworkPacket(162, 14, builder.build().toByteArray());
    }
}
