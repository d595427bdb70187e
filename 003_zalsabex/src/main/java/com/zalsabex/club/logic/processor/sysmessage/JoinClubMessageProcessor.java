/*
 * Applies a join-club system message. Before the inherited processing, it may refresh the member
 * list, disable a pending join-request event for the first listed user and, when that user matches
 * getMyUserId, record local membership. generateChat then saves an update row and a join row and
 * adds both to the session. The join row is announced to BBClubChatProxyManager only when no chat
 * was already stored under msg.MsgId.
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
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IUserInfoAPI;
import com.veltenex.f.k;
import com.veltenex.i.c;
import com.veltenex.r.a.a_2;
import com.veltenex.r.a.b;
import com.veltenex.x.g;
import com.veltenex.x.j;

public class JoinClubMessageProcessor extends SystemMessageProcessor {

	@Override
	public void process(ClubSysMsg msg) {
		if (msg.UserIds != null && msg.MemberVersion != null) {
			if (DatabaseManager.getInstance().getClubInfoDao().getOrCreate(msg.ClubId).getMemberVersion() < msg.MemberVersion) {
				new MemberGetListRequest(new k(), msg.ClubId).start();
			}

            // Only the first UserIds entry is used here and in the membership check below.
            DBSystemEvent event = DatabaseManager.getInstance().getClubSysEventDao().getJoinRequestEvent(msg.ClubId, msg.UserIds.get(0));
            if (event != null)
            {
                event.setEnabled(false);
                DatabaseManager.getInstance().getClubSysEventDao().save(event);
                // ACTIVITY_REFRESH is posted only when a matching event was found and saved as
                // disabled.
                b.a().a("ACTIVITY_REFRESH", new a_2());
            }

            IUserInfoAPI userAPI = ApiManager.getInstance().getUserAPI();
            if (msg.UserIds.get(0) == userAPI.getMyUserId()) {
                DatabaseManager.getInstance().getClubMemberDao().save(new DBClubMember(msg.ClubId, userAPI.getMyUserId()));
                // CLUB_AM_MEMBERSHIP is posted after the membership row is saved.
                b.a().a("CLUB_AM_MEMBERSHIP", new a_2());
            }
		}
		
		super.process(msg);
	}

	@Override
	protected void generateChat(c messages, ClubSysMsg msg) {
		DBClubChatInfo chatInfo = new DBClubChatInfo();
		BTClubChatManager.getInstance().updateClubUpdate(chatInfo, msg);
		chatInfo.setMsgid(g.a().b());

        DBClubChatInfo previousChat = DatabaseManager.getInstance().getClubChatInfoDao().get(msg.MsgId);
        // Set true when a chat is already stored under msg.MsgId; it then suppresses the arrival
        // notice for the join row.
        boolean unread = false;
        if (previousChat == null) {
            chatInfo.setDisplayOrder(BTClubChatManager.getInstance().incAndGetDisplayOrder());
        } else {
            unread = true;
            // Placed one below the stored row's order, e.g. 10 becomes 9.
            chatInfo.setDisplayOrder(previousChat.getDisplayOrder() - 1);
        }
		
		DatabaseManager.getInstance().getClubChatInfoDao().save(chatInfo);
        BTClubChatItem chatItem = new BTClubChatItem(chatInfo);
		messages.addChat(chatItem);
		
		// The join row is built inside try, so a failure there, including parsing the
		// notification, goes to a_2.a after the update row has already been saved and added.
		try {
	        DBClubChatInfo chatInfo2;
	        if (msg.HasNoti && msg.Noti != null) {
		        NotificationMessage noti = j.a.parseFrom(msg.Noti.toByteArray(), NotificationMessage.class);
		        chatInfo2 = BTClubChatManager.getInstance().generateJoinClubMessage(msg, noti);
	        } else {
	        	chatInfo2 = BTClubChatManager.getInstance().generateJoinClubMessage(msg, null);
	        }

	    	DatabaseManager.getInstance().getClubChatInfoDao().save(chatInfo2);
	    	
	    	BTClubChatItem chatItem2 = new BTClubChatItem(chatInfo2);
	    	messages.addChat(chatItem2);
            if (!unread)
	    	    BBClubChatProxyManager.getInstance().onClubChatArrived(chatItem2);
	    } catch (Exception e) {
	        com.veltenex.k.a_2.a(e);
	    }
	}

}
