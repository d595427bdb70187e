/*
 * Handles a set-admin club system message when UserIds is present. It refetches the member list if
 * the stored club version is behind MemberVersion. If the current user is among the ids, it
 * schedules a club info fetch and a club list fetch two seconds later. The chat output is an
 * update entry followed by the set-admin message built from the embedded notification, attributed
 * to the operator.
 */
package com.zalsabex.club.logic.processor.sysmessage;

import bee.club.cmd.ClubSysMsg;
import bee.club.cmd.NotificationMessage;

import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.logic.processor.SystemMessageProcessor;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.network.club.ClubGetListRequest;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.veltenex.model.PasswordModel;
import com.veltenex.chat.ChatSession;
import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.UserAccount;
import com.veltenex.sequence.MessageIdGenerator;
import com.veltenex.proto.ProtoCodec;

import java.io.IOException;

public class SetAdminMessageProcessor extends SystemMessageProcessor {
    @Override
    public void process(ClubSysMsg msgData) {
        if (msgData.UserIds != null) {
            if (msgData.MemberVersion != null) {
                DBClubInfo clubInfo = DatabaseManager.getInstance().getClubInfoDao().getOrCreate(msgData.ClubId);
                if (clubInfo.getVersion() < msgData.MemberVersion) {
                    MemberGetListRequest request = new MemberGetListRequest(new PasswordModel(), msgData.ClubId);
                    request.start();
                }
            }

            // Unlike the single get(0) checks elsewhere, contains tests every id, so the current
            // user matches at any position.
            if (msgData.UserIds.contains(UserAccount.getInstance().getUserId())) {
                // The club id is copied into a final local so the anonymous Runnable can capture
                // it.
                final int clubid = msgData.ClubId;
                // The Runnable goes to LoopHandler with a 2000 ms delay, so both requests start
                // later rather than inline.
                LoopHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new ClubGetInfoRequest(clubid).start();
                        // my club list holds my role in the club (admin or member), which the member list lacks
                        new ClubGetListRequest().start();
                    }
                }, 2000);
            }
        }

        super.process(msgData);
    }

    @Override
    protected void generateChat(ChatSession session, ClubSysMsg msgData) {
        generateUpdate(session, msgData);

        try {
            // A decode failure prints the stack trace and leaves only the update entry in the
            // session.
            NotificationMessage notiMsg = ProtoCodec.WIRE.parseFrom(msgData.Noti.toByteArray(), NotificationMessage.class);
            DBClubChatInfo clubChatInfo = BTClubChatManager.getInstance().generateSetAdminMessage(msgData, notiMsg);
            // The sender id is overwritten with OpId after the message is built, so the chat entry
            // is attributed to the operator.
            clubChatInfo.setFromId(msgData.OpId);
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
        clubChatInfo.setMsgid(MessageIdGenerator.getInstance().nextId());
        DatabaseManager.getInstance().getClubChatInfoDao().save(clubChatInfo);

        session.addChat(new BTClubChatItem(clubChatInfo));
    }
}
