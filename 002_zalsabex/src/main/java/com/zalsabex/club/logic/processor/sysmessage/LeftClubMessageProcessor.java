/*
 * Handles a left-club system message when UserIds is present. It refetches the member list if the
 * stored club version is behind MemberVersion. When the first user id is the current user, it
 * refetches the club limit and posts LOSE_MEMBERSHIP. The chat output is a single update entry,
 * also passed to the chat proxy manager.
 */
package com.zalsabex.club.logic.processor.sysmessage;

import bee.club.cmd.ClubSysMsg;

import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.logic.processor.SystemMessageProcessor;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.network.club.ClubLimitRequest;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.UserInfoProvider;
import com.veltenex.model.PasswordModel;
import com.veltenex.chat.ChatSession;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;

public class LeftClubMessageProcessor extends SystemMessageProcessor {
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

            UserInfoProvider userInfoProvider = GameContext.getInstance().getUserInfoProvider();
            // The current user here comes from GameContext's UserInfoProvider, not from
            // UserAccount as in the other processors.
            if (msgData.UserIds.get(0) == userInfoProvider.getCurrentUserId()) {
                new ClubLimitRequest().start();


                EventBus.getInstance().post("LOSE_MEMBERSHIP", new BaseEvent());
            }
        }

        // Base processing runs even when UserIds is null.
        super.process(msgData);
    }

    @Override
    protected void generateChat(ChatSession session, ClubSysMsg msgData) {
        // No new msgid is set here, so the entry keeps whatever generateUpdate gave it.
        DBClubChatInfo clubChatInfo = BTClubChatManager.getInstance().generateUpdate(msgData);
        DatabaseManager.getInstance().getClubChatInfoDao().save(clubChatInfo);
        BTClubChatItem item = new BTClubChatItem(clubChatInfo);
        session.addChat(item);
        BBClubChatProxyManager.getInstance().onClubChatArrived(item);
    }

}
