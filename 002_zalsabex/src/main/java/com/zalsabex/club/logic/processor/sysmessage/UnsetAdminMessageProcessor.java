/*
 * Handles an unset-admin club system message with the same steps as the set-admin case. It fetches
 * the member list when the stored club version is behind MemberVersion. It runs a delayed club
 * info and club list fetch when the current user is among UserIds. Its chat output is a single
 * update entry, with no notification decoding.
 */
package com.zalsabex.club.logic.processor.sysmessage;

import bee.club.cmd.ClubSysMsg;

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

public class UnsetAdminMessageProcessor extends SystemMessageProcessor {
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

            if (msgData.UserIds.contains(UserAccount.getInstance().getUserId())) {
                final int clubId = msgData.ClubId;
                // The two requests run 2000 ms later from LoopHandler; the club id is captured
                // through the final local above.
                LoopHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new ClubGetInfoRequest(clubId).start();
                        // my club list holds my role in the club (admin or member), which the member list lacks
                        new ClubGetListRequest().start();
                    }
                }, 2000);
            }
        }

        // Base processing runs even when UserIds is null.
        super.process(msgData);
    }

    @Override
    protected void generateChat(ChatSession session, ClubSysMsg msgData) {
        // No fresh msgid is set, so the entry keeps the one from generateUpdate. It is saved,
        // added to the session and passed to the chat proxy manager.
        DBClubChatInfo clubChatInfo = BTClubChatManager.getInstance().generateUpdate(msgData);
        DatabaseManager.getInstance().getClubChatInfoDao().save(clubChatInfo);

        BTClubChatItem item = new BTClubChatItem(clubChatInfo);
        session.addChat(item);
        BBClubChatProxyManager.getInstance().onClubChatArrived(item);
    }

}
