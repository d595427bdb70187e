/*
 * Handles command 8, the response to removing members from a club. When it has ErrorCode 0 and a
 * non-empty UserIds list, it removes those users from response.ClubId in the database, notifies
 * member observers and posts a RequestResultEvent under "LOSE_MEMBERSHIP". If the current user is
 * among them, a second "LOSE_MEMBERSHIP" event is posted as a BaseEvent carrying RequestId, so
 * listeners on that tag can receive two events of different types.
 */
package com.zalsabex.club.logic.processor;

import bee.club.cmd.CommonResponse;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.data.RequestResultEvent;
import com.veltenex.manager.UserAccount;
import com.veltenex.observer.member.MemberChangeNotifier;
import com.veltenex.proto.ProtoCodec;

import java.util.ArrayList;
import java.util.List;

public class BTClubRemoveMembersProcessor extends BinaryMessageHandler {

	public final static String CMD_TAG = ".CLUB_REMOVE_MEMBER"; 
	Logger mLogger = GameContext.getInstance().getLogger();

    public int getCommand()
    {
    	return 8;
    }

    @Override
    public void processLogic(byte[] pbuf, int offset, int length) throws Exception
    {
        ClubMemberDao memberDao = DatabaseManager.getInstance().getClubMemberDao();

        CommonResponse response = ProtoCodec.codec.parseFrom(pbuf, offset, length, CommonResponse.class);
        // A null response is ignored without any event.
        if (response != null)
        {
        
	        if(response.ErrorCode!=0)
	        {
	            return;
	        }
	
	        if (response.UserIds == null)
	        {
	            return;
	        }
	        
	        List<Integer> memberList = response.UserIds;
	        if (memberList.size()<=0)
	        {
	        	return;
	        }
	        
	        List<DBClubMember> dbMemberList = new ArrayList<DBClubMember>();
	        for (Integer id : memberList)
	        {
	        	// Rows are built from the club and user ids only, which is enough for the DAO to
	        	// find what to remove.
	        	DBClubMember member = new DBClubMember(response.ClubId, id);
	        	dbMemberList.add(member);
	        }
	        memberDao.removeFromClubMemberList(dbMemberList);
	        MemberChangeNotifier.notifyChange(CMD_TAG, dbMemberList);
	     // do notification
	        EventBus.getInstance().post("LOSE_MEMBERSHIP",
	                new RequestResultEvent(response.RequestId, response.ErrorCode));
	        
	        // The int user id is boxed to Integer, so contains matches by value.
	        if(memberList.contains(UserAccount.getInstance().getUserId())) {
	            EventBus.getInstance().post("LOSE_MEMBERSHIP", new BaseEvent(response.RequestId));
	        }
        }
    }
}
