/*
 * Handles a set-admin system message. It may refresh the member list and, when UserIds contains
 * ec.a().f(), schedules two server requests for the club after a delay. generateChat saves an
 * update row placed relative to any chat already stored under MsgId, then a set-admin row whose
 * sender is set to OpId. The second row reaches BBClubChatProxyManager only when nothing was
 * stored before.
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
import com.veltenex.f.k;
import com.veltenex.i.c;
import com.veltenex.p.ec;
import com.veltenex.x.g;
import com.veltenex.x.j;
import com.ixtefen.android.gpns.f.b;

public class SetAdminMessageProcessor extends SystemMessageProcessor {

	@Override
	public void process(ClubSysMsg msg) {
		if (msg.UserIds != null) {
			if (msg.MemberVersion != null) {
				if (DatabaseManager.getInstance().getClubInfoDao().getOrCreate(msg.ClubId).getVersion() < msg.MemberVersion) {
					new MemberGetListRequest(new k(), msg.ClubId).start();
				}
			}
			
			// Unlike the join and leave handlers, a match at any position in UserIds counts, not
			// only the first entry.
			if (msg.UserIds.contains(ec.a().f())) {
				// Copied to a final local so the anonymous Runnable can capture it.
				final int clubId = msg.ClubId;
				
				/* runs after a 2 second delay */
				com.veltenex.loop.k.a().a(new Runnable() {
					@Override
					public void run() {
						// Both requests are issued in this order when the Runnable runs, 2000 ms
						// after it is scheduled.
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
		DBClubChatInfo chatInfo = new DBClubChatInfo();

        // Starts true and is cleared only when no chat is stored under msg.MsgId; only then is the
        // set-admin row announced.
        boolean existed = true;
        BTClubChatManager.getInstance().updateClubUpdate(chatInfo, msg);
		chatInfo.setMsgid(g.a().b());
        DBClubChatInfo previousChat = DatabaseManager.getInstance().getClubChatInfoDao().get(msg.MsgId);
        if (previousChat == null) {
            existed = false;
            chatInfo.setDisplayOrder(BTClubChatManager.getInstance().incAndGetDisplayOrder());
        } else {
            // One below the stored row's order, e.g. 10 gives 9; with nothing stored, the next
            // counter value is used instead.
            chatInfo.setDisplayOrder(previousChat.getDisplayOrder() - 1);
        }
		
		DatabaseManager.getInstance().getClubChatInfoDao().save(chatInfo);
		
		BTClubChatItem chatItem = new BTClubChatItem(chatInfo);
		messages.addChat(chatItem);
		
		try {
	        DBClubChatInfo chatInfo2;
	        if (msg.HasNoti && msg.Noti != null) {
		        NotificationMessage noti = j.a.parseFrom(msg.Noti.toByteArray(), NotificationMessage.class);
		        chatInfo2 = BTClubChatManager.getInstance().generateSetAdminMessage(msg, noti);
	        } else {
                chatInfo2 = BTClubChatManager.getInstance().generateSetAdminMessage(msg, null);
	        }
            // FromId is overwritten with OpId after generateSetAdminMessage returns, whatever that
            // method set.
            chatInfo2.setFromId(msg.OpId);

	    	DatabaseManager.getInstance().getClubChatInfoDao().save(chatInfo2);
	    	
	    	BTClubChatItem chatItem2 = new BTClubChatItem(chatInfo2);
	    	messages.addChat(chatItem2);

            if (!existed)
                BBClubChatProxyManager.getInstance().onClubChatArrived(chatItem2);
	    } catch (Exception e) {
	        // Failures while building or saving the set-admin row are passed to b.a; the update
	        // row saved above stays.
	        b.a(e);
	    }
	}

}
