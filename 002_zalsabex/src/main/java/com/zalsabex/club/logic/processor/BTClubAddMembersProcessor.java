/*
 * Handles command 7, the response to adding members to a club. Only when it has ErrorCode 0 and a
 * non-empty UserIds list does it store each user as a member of response.ClubId, notify member
 * observers and post a RequestResultEvent under CMD_TAG. A null response, an error, or a null or
 * empty id list returns without any event, so no result is posted to waiters.
 */
package com.zalsabex.club.logic.processor;

import bee.club.cmd.CommonResponse;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.data.RequestResultEvent;
import com.veltenex.observer.member.MemberChangeNotifier;
import com.veltenex.proto.ProtoCodec;

import java.util.ArrayList;
import java.util.List;

public class BTClubAddMembersProcessor extends BinaryMessageHandler
{
	/**
	 * Used both as the observer tag and as the event bus tag, so listeners must match this exact
	 * string.
	 */
	public static final String CMD_TAG = ".CLUB_ADD_MEMBER";
	Logger mLogger = GameContext.getInstance().getLogger();

    public int getCommand()
    {
    	return 7;
    }

    @Override
    public void processLogic(byte[] pbuf, int offset, int length) throws Exception
    {
        ClubMemberDao memberDao = DatabaseManager.getInstance().getClubMemberDao();

        CommonResponse response = ProtoCodec.codec.parseFrom(pbuf, offset, length, CommonResponse.class);
        if (response == null)
        {
            return;
        }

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
        	// The new rows carry only the club and user ids; any other member fields come from the
        	// DAO update.
        	DBClubMember member = new DBClubMember(response.ClubId, id);
        	dbMemberList.add(member);
        }
        memberDao.updateFromClubMemberList(dbMemberList);

        // Observers are told only after the database update, so they can read the new rows.
        MemberChangeNotifier.notifyChange(CMD_TAG, dbMemberList);

        // do notification
        EventBus.getInstance().post(CMD_TAG,
                new RequestResultEvent(response.RequestId, response.ErrorCode));
    }
}
