/*
 * Handles a join-club system message. When UserIds and MemberVersion are both present, it
 * refetches the member list if the stored member version is older. It also disables any pending
 * join request event for the first user id. The base processing then runs; generateChat adds an
 * update entry followed by the join message built from the embedded notification.
 */
package com.zalsabex.club.logic.processor.sysmessage;

import bee.club.cmd.ClubSysMsg;
import bee.club.cmd.NotificationMessage;

import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.logic.processor.SystemMessageProcessor;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.veltenex.model.PasswordModel;
import com.veltenex.chat.ChatSession;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.sequence.MessageIdGenerator;
import com.veltenex.proto.ProtoCodec;

import java.io.IOException;

public class JoinClubMessageProcessor extends SystemMessageProcessor {

    @Override
    public void process(ClubSysMsg msgData) {
        if (msgData.UserIds != null && msgData.MemberVersion != null) {
            DBClubInfo clubInfo = DatabaseManager.getInstance().getClubInfoDao().getOrCreate(msgData.ClubId);
            // The member list is fetched only when MemberVersion is newer than the stored member
            // version.
            if (clubInfo.getMemberVersion() < msgData.MemberVersion) {
                MemberGetListRequest request = new MemberGetListRequest(new PasswordModel(), msgData.ClubId);
                request.start();
            }

            // Only the first user id is looked up; a null result means no pending request is
            // stored, and nothing more happens.
            DBSystemEvent systemEvent = DatabaseManager.getInstance().getClubSysEventDao().getJoinRequestEvent(msgData.ClubId, msgData.UserIds.get(0));
            if (systemEvent != null) {
                // The request event is disabled and saved rather than deleted, and
                // ACTIVITY_REFRESH is posted only when one was changed.
                systemEvent.setEnabled(false);
                DatabaseManager.getInstance().getClubSysEventDao().save(systemEvent);
                EventBus.getInstance().post("ACTIVITY_REFRESH", new BaseEvent());
            }
        }

        super.process(msgData);
    }

    @Override
    protected void generateChat(ChatSession session, ClubSysMsg msgData) {
        generateUpdate(session, msgData);

        try {
            // A decode failure prints the stack trace; the update entry saved before stays in the
            // session.
            NotificationMessage notiMsg = ProtoCodec.WIRE.parseFrom(msgData.Noti.toByteArray(), NotificationMessage.class);
            DBClubChatInfo clubChatInfo = BTClubChatManager.getInstance().generateJoinClubMessage(msgData, notiMsg);
            DatabaseManager.getInstance().getClubChatInfoDao().save(clubChatInfo);
            BTClubChatItem item = new BTClubChatItem(clubChatInfo);
            session.addChat(item);
            BBClubChatProxyManager.getInstance().onClubChatArrived(item);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void generateUpdate(ChatSession session, ClubSysMsg msgData) {
        DBClubChatInfo clubChatInfo = BTClubChatManager.getInstance().generateUpdate(msgData);
        // The update entry gets a fresh msgid from MessageIdGenerator before it is saved and added
        // to the session. Unlike the join message, it is not passed to the chat proxy manager.
        clubChatInfo.setMsgid(MessageIdGenerator.getInstance().nextId());
        DatabaseManager.getInstance().getClubChatInfoDao().save(clubChatInfo);

        session.addChat(new BTClubChatItem(clubChatInfo));
    }
}
