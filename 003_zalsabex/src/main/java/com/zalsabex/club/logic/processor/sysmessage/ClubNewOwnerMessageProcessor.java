/*
 * Handles an ownership-change system message: it may start a member-list refresh before the
 * inherited processing. generateChat first writes two update rows through generateUpdate, then a
 * set-owner row built by BTClubChatManager, saving each and adding it to the session in that
 * order. Only the set-owner row is announced to BBClubChatProxyManager. Any exception in that
 * chain goes to b.a, and rows saved before the failure stay saved.
 */
package com.zalsabex.club.logic.processor.sysmessage;

import bee.club.cmd.ClubSysMsg;
import bee.club.cmd.NotificationMessage;

import com.zalsabex.club.R$string;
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
import com.veltenex.p.fx;
import com.veltenex.x.g;
import com.veltenex.x.j;
import com.ixtefen.android.gpns.f.b;

public class ClubNewOwnerMessageProcessor extends SystemMessageProcessor {

	@Override
	public void process(ClubSysMsg msg) {
		if (msg.UserIds != null && msg.MemberVersion != null) {
			// A refresh is requested only when the stored member version is older, e.g. stored 4
			// and incoming 5; equal versions skip it.
			if (DatabaseManager.getInstance().getClubInfoDao().getOrCreate(msg.ClubId).getMemberVersion() < msg.MemberVersion) {
				new MemberGetListRequest(new k(), msg.ClubId).start();
			}
		}
		
		super.process(msg);
	}

	@Override
	protected void generateChat(c messages, ClubSysMsg msg) {
		try {
			{
				generateUpdate(messages, msg);
			}
			
			DBClubChatInfo chatInfo;
			
			// The embedded notification is parsed only when HasNoti is set and Noti is present;
			// otherwise the set-owner row is built with a null notification.
			if (msg.HasNoti && msg.Noti != null) {
		        NotificationMessage noti = j.a.parseFrom(msg.Noti.toByteArray(), NotificationMessage.class);
		        chatInfo = BTClubChatManager.getInstance().generateSetOwnerMessage(msg, noti);
			} else {
				chatInfo = BTClubChatManager.getInstance().generateSetOwnerMessage(msg, null);
			}
			
	    	DatabaseManager.getInstance().getClubChatInfoDao().save(chatInfo);
	    	
	    	BTClubChatItem chatItem = new BTClubChatItem(chatInfo);
	    	messages.addChat(chatItem);
	    	
	    	BBClubChatProxyManager.getInstance().onClubChatArrived(chatItem);
		} catch (Exception e) {
	        b.a(e);
	    }
	}
	
	/**
	 * Writes two rows ordered just below a chat already stored under MsgId: if that chat has
	 * display order 10, the detail row gets 8 and the update row 9. With nothing stored, each row
	 * takes the next value from incAndGetDisplayOrder.
	 */
	private void generateUpdate(c messages, ClubSysMsg msg) {
		// Looked up before any save so both offsets come from the original stored row.
		DBClubChatInfo oldInfo = DatabaseManager.getInstance().getClubChatInfoDao().get(msg.MsgId);
		
		DBClubChatInfo chatInfo = BTClubChatManager.getInstance().updateClubUpdate(msg, generateEventDetail(msg), generateEventDetail(msg));
		// The msgid comes from g.a().b() rather than msg.MsgId, so this saved row does not take
		// the incoming message's id.
		chatInfo.setMsgid(g.a().b());
		if (oldInfo == null) {
			chatInfo.setDisplayOrder(BTClubChatManager.getInstance().incAndGetDisplayOrder());
		} else {
			chatInfo.setDisplayOrder(oldInfo.getDisplayOrder() - 2);
		}
		
    	DatabaseManager.getInstance().getClubChatInfoDao().save(chatInfo);
    	messages.addChat(new BTClubChatItem(chatInfo));
    	
    	// The second row starts blank and is filled by the two-argument updateClubUpdate, unlike
    	// the first, which uses the detail-text overload.
    	DBClubChatInfo updateChatInfo = new DBClubChatInfo();
    	BTClubChatManager.getInstance().updateClubUpdate(updateChatInfo, msg);
    	
    	updateChatInfo.setMsgid(g.a().b());
    	if (oldInfo == null) {
    		updateChatInfo.setDisplayOrder(BTClubChatManager.getInstance().incAndGetDisplayOrder());
        } else {
        	updateChatInfo.setDisplayOrder(oldInfo.getDisplayOrder() - 1);
        }
		
    	DatabaseManager.getInstance().getClubChatInfoDao().save(updateChatInfo);
    	messages.addChat(new BTClubChatItem(updateChatInfo));
	}
	
	private String generateEventDetail(ClubSysMsg msg) {
	    // The label differs when OpId equals ec.a().f(); otherwise the display name that fx.a().c
	    // returns for OpId is formatted into the label.
	    if (msg.OpId.equals(ec.a().f())) {
	        return com.veltenex.k.b.d(R$string.label_club_resign_owner_you);
	    }
		return com.veltenex.k.b.a(R$string.label_club_resign_owner_someone_android, new Object[]{fx.a().c(msg.OpId).getDisplayName()});
	}

}
