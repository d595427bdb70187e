package com.zalsabex.club.network.club;

import bee.club.cmd.CommonResponse$Builder;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.network.NetworkPacket;

/**
 * Tells the server that a pushed club message (chat, system message, system event or buzz message)
 * arrived, so it is not pushed again. Sub-command 15 is this project's choice.
 */
public class ClubMessageAck extends TCPNetworkRequest {

    public static final int SUB_COMMAND = 15;

    private final long mMsgId;

    public ClubMessageAck(long msgId) {
        super();
        mMsgId = msgId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        CommonResponse$Builder builder = new CommonResponse$Builder();
        builder.ErrorCode(0);
        builder.RequestId(this.getId().getValue());
        builder.MsgId(mMsgId);
        return new NetworkPacket(162, SUB_COMMAND, builder.build().toByteArray());
    }
}
