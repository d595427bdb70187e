/*
 * Handles command 13, the full member list of one club. After validation, the work runs on
 * MessageLoop. It deletes stored members who are not in the list, and updates the listed ones,
 * reusing stored rows so that their role and switches survive. It then records MemberVersion on
 * the club row and posts CLUB_MEMBER_UPDATE. A response that fails validation posts nothing.
 */
package com.zalsabex.club.logic.processor;

import bee.club.cmd.ResponseMemberList;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.data.RequestResultEvent;
import com.veltenex.loop.MessageLoop;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.util.ListItemConvertFunction;
import com.veltenex.util.ListUtils;

import java.util.List;

public class BTClubMemberListProcessor extends BinaryMessageHandler
{
	public static final String CMD_TAG = ".CLUB_MEMBER_LIST";
	Logger mLogger = GameContext.getInstance().getLogger();

    public int getCommand()
    {
    	return 13;
    }
    
    @Override
    public void processLogic(byte[] pbuf, int offset, int length) throws Exception
    {
    	// final so that the posted Runnable can capture it.
    	final ResponseMemberList list = ProtoCodec.codec.parseFrom(pbuf, offset, length, ResponseMemberList.class);
        if (!isValid(list))
        {
        	return;
        }
        
		// processLogic returns before the database is changed; the update and the event happen
		// later on the message loop.
		MessageLoop.getInstance().post(new Runnable() {

			@Override
			public void run() {
		        
				ClubMemberDao memberDao = DatabaseManager.getInstance().getClubMemberDao();
	            // The stored members are read inside the Runnable, so the comparison uses the
	            // state at the time it runs.
	            List<DBClubMember> old = memberDao.getMembersInClub(list.ClubId);

	            List<DBClubMember> accounted = ListUtils.convert(list.Members, new ListItemConvertFunction<Integer, DBClubMember>() {

		            @Override
		            public DBClubMember convert(Integer infoObj) {
		                // a member already stored keeps his role and switches, which the list does not carry
		                DBClubMember stored = memberDao.get(new DBClubMember(list.ClubId, infoObj).getId());
		                return stored != null ? stored : new DBClubMember(list.ClubId, infoObj);
		            }
		        });
	            // For example, stored {1,2,3} and listed {2,3,4} delete member 1 and then update
	            // members 2, 3 and 4.
	            List<DBClubMember> toRemove = ListUtils.difference(old, accounted);
	            memberDao.deleteMembers(toRemove);
	            memberDao.updateMembers(accounted);
	            
	            
	            ClubInfoDao clubDao = DatabaseManager.getInstance().getClubInfoDao();
	            DBClubInfo clubInfo = clubDao.getOrCreate(list.ClubId);
	            // Storing the list's version lets a later club list response compare against it
	            // and skip refetching an unchanged member list.
	            clubInfo.setMemberVersion(list.MemberVersion);
	            clubDao.save(clubInfo);
	            
	            EventBus.getInstance().post("CLUB_MEMBER_UPDATE", 
	            		new RequestResultEvent(list.RequestId, list.ErrorCode));
			}
		});
    }

    /**
     * Requires ErrorCode 0, a ClubId and a Members list. An empty Members list passes and removes
     * every stored member of that club.
     */
    private boolean isValid(ResponseMemberList list)
    {
    	if(list == null)
        {
            return false;
        }
		
		if (list.ErrorCode != 0)
		{
			return false;
		}
		
		if (list.ClubId == null)
		{
			return false;
		}
		
		if (list.Members == null)
		{
			return false;
		}
		
		
		return true;
    }
}
