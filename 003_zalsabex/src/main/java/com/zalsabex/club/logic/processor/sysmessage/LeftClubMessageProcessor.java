/*
 * Handles a left-club system message. It may request a member-list refresh and, when the first
 * listed user matches getMyUserId, issues a ClubLimitRequest, removes the local membership row and
 * posts two lose-membership events before the inherited processing. generateChat updates the chat
 * row stored under MsgId and announces it unless the stored row was receive-ID-only.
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
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IUserInfoAPI;
import com.veltenex.f.k;
import com.veltenex.i.c;
import com.veltenex.r.a.a_2;
import com.veltenex.r.a.b;

public class LeftClubMessageProcessor extends SystemMessageProcessor {

	@Override
	public void process(ClubSysMsg msg) {
		if (msg.UserIds != null) {
			if (msg.MemberVersion != null) {
				// The club's stored getVersion is compared with the incoming MemberVersion; only a
				// lower stored value starts the refresh.
				if (DatabaseManager.getInstance().getClubInfoDao().getOrCreate(msg.ClubId).getVersion() < msg.MemberVersion) {
					new MemberGetListRequest(new k(), msg.ClubId).start();
				}
			}
			
			IUserInfoAPI userAPI = ApiManager.getInstance().getUserAPI();
			
			// Only the first UserIds entry decides whether this branch runs.
			if (msg.UserIds.get(0) == userAPI.getMyUserId()) {
                new ClubLimitRequest().start();
				DatabaseManager.getInstance().getClubMemberDao().removeMember(msg.ClubId, userAPI.getMyUserId());
                b.a().a("LOSE_MEMBERSHIP", new a_2());
                b.a().a("CLUB_LOSE_MEMBERSHIP", new a_2());
			}
		}
		
		super.process(msg);
	}

	@Override
	protected void generateChat(c messages, ClubSysMsg msg) {
		DBClubChatInfo chatInfo =  DatabaseManager.getInstance().getClubChatInfoDao().getOrCreate(msg.MsgId);
        // Read before the update so the announcement decision uses the stored flag.
        boolean receiveIdOnly = chatInfo.isReceiveIdOnly();
		BTClubChatManager.getInstance().updateClubUpdate(chatInfo, msg);
    	DatabaseManager.getInstance().getClubChatInfoDao().save(chatInfo);
    	
    	BTClubChatItem chatItem = new BTClubChatItem(chatInfo);
		messages.addChat(chatItem);
        if (!receiveIdOnly)
		    BBClubChatProxyManager.getInstance().onClubChatArrived(chatItem);
	}

}
