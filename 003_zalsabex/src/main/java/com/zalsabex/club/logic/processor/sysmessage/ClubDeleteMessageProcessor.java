/*
 * Turns a club-delete system message into a chat entry: the row stored for MsgId is fetched or
 * created, updated from the message, saved, added to the session and, unless the stored row was
 * receive-ID-only, announced.
 */
package com.zalsabex.club.logic.processor.sysmessage;

import bee.club.cmd.ClubSysMsg;

import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.logic.processor.SystemMessageProcessor;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.veltenex.chat.ChatSession;

public class ClubDeleteMessageProcessor extends SystemMessageProcessor {

	@Override
	protected void generateChat(ChatSession messages, ClubSysMsg msg) {
		DBClubChatInfo chatInfo =  DatabaseManager.getInstance().getClubChatInfoDao().getOrCreate(msg.MsgId);
        // Captured before updateClubUpdate changes the row, so the stored flag decides the
        // announcement; a receive-ID-only row is still saved and added to the session but not
        // announced.
        boolean receiveIdOnly = chatInfo.isReceiveIdOnly();
		BTClubChatManager.getInstance().updateClubUpdate(chatInfo, msg);
    	
    	DatabaseManager.getInstance().getClubChatInfoDao().save(chatInfo);
    	
    	BTClubChatItem chatItem = new BTClubChatItem(chatInfo);
		messages.addChat(chatItem);
        if (!receiveIdOnly)
		    BBClubChatProxyManager.getInstance().onClubChatArrived(chatItem);
	}
	
}
