/*
 * Handles an unset-admin system message with the same pre-processing as the set-admin handler: a
 * member-list refresh check, plus delayed server requests for the club 2000 ms later when UserIds
 * contains ec.a().f(). Its chat handling updates the single row stored under MsgId and announces
 * it unless that row was receive-ID-only.
 */
package com.zalsabex.club.logic.processor.sysmessage;

import bee.club.cmd.ClubSysMsg;

import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.logic.processor.SystemMessageProcessor;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.veltenex.f.k;
import com.veltenex.i.c;
import com.veltenex.p.ec;

public class UnsetAdminMessageProcessor extends SystemMessageProcessor {

	@Override
	public void process(ClubSysMsg msg) {
		if (msg.UserIds != null) {
			if (msg.MemberVersion != null) {
				// Only a stored getVersion lower than MemberVersion starts the refresh, e.g. 4
				// against 5.
				if (DatabaseManager.getInstance().getClubInfoDao().getOrCreate(msg.ClubId).getVersion() < msg.MemberVersion) {
					new MemberGetListRequest(new k(), msg.ClubId).start();
				}
			}
			
			if (msg.UserIds.contains(ec.a().f())) {
				// Final copy so the anonymous Runnable can capture it.
				final int clubId = msg.ClubId;
				
				/* runs after a 2 second delay */
				com.veltenex.loop.k.a().a(new Runnable() {
					@Override
					public void run() {
						BBClubProxy.getInstance().processServerRequest(new GetAppFunctionGroupsRequest(clubId));
						BBClubProxy.getInstance().processServerRequest(new AuthGroupGetMembershipRequest(clubId));
					}
				}, 2000);
			}
		}
		
		super.process(msg);
	}

	@Override
	protected void generateChat(c messages, ClubSysMsg msg) {
		DBClubChatInfo chatInfo =  DatabaseManager.getInstance().getClubChatInfoDao().getOrCreate(msg.MsgId);
        // Captured before updateClubUpdate so the stored flag, not the updated one, decides the
        // announcement.
        boolean receiveIdOnly = chatInfo.isReceiveIdOnly();
		BTClubChatManager.getInstance().updateClubUpdate(chatInfo, msg);
    	
    	DatabaseManager.getInstance().getClubChatInfoDao().save(chatInfo);
    	
    	BTClubChatItem chatItem = new BTClubChatItem(chatInfo);
		messages.addChat(chatItem);
        if (!receiveIdOnly)
            BBClubChatProxyManager.getInstance().onClubChatArrived(chatItem);
	}

}
