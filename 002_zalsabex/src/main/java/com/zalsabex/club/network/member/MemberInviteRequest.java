/*
 * Sends a club invitation to one user as a chat message instead of as a club packet.
 * getNetworkPacket builds the chat with the club id in an encoded invite payload, hands it to
 * ChatSender and then returns null. The sending therefore happens as part of each call to
 * getNetworkPacket.
 */
package com.zalsabex.club.network.member;

import LocalApp.AuthCache.LocalClubInviteInfo;
import LocalApp.AuthCache.LocalClubInviteInfo$Builder;

import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.game.network.PacketNetworkRequest;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatSender;
import com.veltenex.sequence.MessageIdGenerator;
import com.veltenex.network.NetworkPacket;
import com.veltenex.util.TimeUtil;

import java.util.List;

public class MemberInviteRequest extends PacketNetworkRequest<List<DBClubMember>>{

    private int mClubId;
    private final int mUserId;

    public MemberInviteRequest(int clubId, int userId) {
        super(".MEMBER_INVITE");
        mClubId = clubId;
        mUserId = userId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        // Each call takes a fresh message id and the current time, so calling this method twice
        // sends two distinct messages.
        long msgId = MessageIdGenerator.getInstance().next();
        int timeStamp = TimeUtil.now();
        BBBuddyChat msg = new BBBuddyChat();
        // The metatag marks the chat as a club invite, and the sender id is set to 0 rather than
        // to a user id.
        msg.setMetatag("club.invite");
        msg.setFromId(0);
        LocalClubInviteInfo info = new LocalClubInviteInfo$Builder().clubId(mClubId).build();
        msg.setContent(info.toByteArray());
        msg.setMsgid(msgId);
        msg.setState(0);
        msg.setTimestamp(timeStamp);
        ChatSender.getInstance().sendChat(mUserId, msg);
              
        return null;
    }
}
