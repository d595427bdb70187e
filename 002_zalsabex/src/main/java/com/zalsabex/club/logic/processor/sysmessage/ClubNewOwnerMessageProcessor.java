/*
 * Handles a new-owner club system message. It fetches the member list when MemberVersion is ahead
 * of the stored club version, then hands over to the base processing. generateChat adds three
 * entries in order: an update carrying the owner-change text, a plain update, and the set-owner
 * message built from the embedded notification.
 */
package com.zalsabex.club.logic.processor.sysmessage;

import bee.club.cmd.ClubSysMsg;
import bee.club.cmd.NotificationMessage;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.logic.processor.SystemMessageProcessor;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.veltenex.model.PasswordModel;
import com.veltenex.chat.ChatSession;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.ClubMemberManager;
import com.veltenex.manager.UserAccount;
import com.veltenex.sequence.MessageIdGenerator;
import com.veltenex.proto.ProtoCodec;

import java.io.IOException;

public class ClubNewOwnerMessageProcessor extends SystemMessageProcessor {
    @Override
    public void process(ClubSysMsg msgData) {
        if (msgData.UserIds != null && msgData.MemberVersion != null) {
            DBClubInfo clubInfo = DatabaseManager.getInstance().getClubInfoDao().getOrCreate(msgData.ClubId);
            // The stored value compared here is getVersion. The member list request starts only
            // when it is lower than MemberVersion; equal or higher versions skip it.
            if (clubInfo.getVersion() < msgData.MemberVersion) {
                MemberGetListRequest request = new MemberGetListRequest(new PasswordModel(), msgData.ClubId);
                request.start();
            }
        }

        // Base processing runs in every case, including when UserIds or MemberVersion is missing.
        super.process(msgData);
    }

    @Override
    protected void generateChat(ChatSession session, ClubSysMsg msgData) {
        generateUpdate(session, msgData);

        try {
            // If Noti fails to decode, the stack trace is printed and the two update entries
            // already saved by generateUpdate remain.
            NotificationMessage notiMsg = ProtoCodec.WIRE.parseFrom(msgData.Noti.toByteArray(), NotificationMessage.class);
            DBClubChatInfo clubChatInfo = BTClubChatManager.getInstance().generateSetOwnerMessage(msgData, notiMsg);
            DatabaseManager.getInstance().getClubChatInfoDao().save(clubChatInfo);

            BTClubChatItem item = new BTClubChatItem(clubChatInfo);
            session.addChat(item);
            BBClubChatProxyManager.getInstance().onClubChatArrived(item);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void generateUpdate(ChatSession session, ClubSysMsg msgData) {
        // The same detail text is passed for both text arguments of generateUpdate.
        DBClubChatInfo clubChatInfo = BTClubChatManager.getInstance().generateUpdate(msgData, generateEventDetail(msgData), generateEventDetail(msgData));
        // Each update entry gets its own fresh msgid, overwriting whatever generateUpdate
        // assigned.
        clubChatInfo.setMsgid(MessageIdGenerator.getInstance().nextId());
        DatabaseManager.getInstance().getClubChatInfoDao().save(clubChatInfo);
        session.addChat(new BTClubChatItem(clubChatInfo));

        clubChatInfo = BTClubChatManager.getInstance().generateUpdate(msgData);
        clubChatInfo.setMsgid(MessageIdGenerator.getInstance().nextId());
        DatabaseManager.getInstance().getClubChatInfoDao().save(clubChatInfo);
        session.addChat(new BTClubChatItem(clubChatInfo));
    }

    private String generateEventDetail(ClubSysMsg msgData) {
        String str;
        // OpId is compared with equals against the autoboxed current user id. On a match the fixed
        // "you" string is used; otherwise the operator's display name from ClubMemberManager is
        // formatted into the other string.
        if (msgData.OpId.equals(UserAccount.getInstance().getUserId())) {
            str = ResourceHelper.getString(R.string.label_club_resign_owner_you);
        } else {
            str = ResourceHelper.formatString(R.string.label_club_resign_owner_someone_android, new Object[]{ClubMemberManager.getInstance().getMember(msgData.OpId).getDisplayName()});
        }
        return str;
    }

}
