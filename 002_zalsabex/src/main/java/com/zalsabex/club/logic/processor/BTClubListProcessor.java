/*
 * Handles command 6, the list of clubs the current user belongs to. Clubs are split on
 * UnderReview. Normal clubs are applied at once: status, role and membership are updated,
 * memberships of clubs missing from the list are dropped, and info or member lists are fetched
 * when their versions are stale. Clubs under review go to the audit table 2000 ms later on
 * LoopHandler. MY_CLUB_LIST_LOAD is posted right away, before that delayed audit pass runs.
 */
package com.zalsabex.club.logic.processor;

import bee.club.cmd.ClubSimpleInfo;
import bee.club.cmd.ResponseSimpleClub;

import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.AuditClubInfoDao;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.UserAccount;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.util.ListItemConvertFunction;
import com.veltenex.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class BTClubListProcessor extends BinaryMessageHandler {

	public static final String CMD_TAG =".GETCLUBLIST";
	
    public int getCommand()
    {
        return 6;
    }

    @Override
    public void processLogic(byte[] pbuf, int offset, int length) throws Exception
    {
        ResponseSimpleClub response = ProtoCodec.codec.parseFrom(pbuf, offset, length, ResponseSimpleClub.class);

        if (!isValid(response))
        {
            return;
        }

        List<ClubSimpleInfo> infoList = response.ClubSimpleInfo;
        // A null list counts as empty, so every stored membership of the user is then treated as
        // removed.
        if (infoList == null)
        {
        	infoList = new ArrayList<ClubSimpleInfo>();
        }
        List<ClubSimpleInfo> clubList = new ArrayList<ClubSimpleInfo>();
        // final so that the delayed Runnable can capture it.
        final List<ClubSimpleInfo> auditList = new ArrayList<ClubSimpleInfo>();
        for (ClubSimpleInfo clubInfo : infoList)
        {
        	if (clubInfo.UnderReview)
        	{
        		auditList.add(clubInfo);
        	}
        	else
        	{
        		clubList.add(clubInfo);
        	}
        }
        
        // let's handle club list first
        this.processClubList(clubList);
        
        // clubs under review are handled a bit later
        LoopHandler.getInstance().postDelayed(new Runnable() {

            @Override
            public void run() {
                processAuditList(auditList);
            }
            
        }, 2000);
        
        // Posted before processAuditList runs, so listeners see normal clubs updated but not yet
        // the audit entries.
        EventBus.getInstance().post("MY_CLUB_LIST_LOAD", new BaseEvent());
    }
    
    private void processClubList(List<ClubSimpleInfo> infoList) {
        List<Integer> clubInfoUpdateList = new ArrayList<Integer>();
        List<Integer> memberListUpdateList = new ArrayList<Integer>();
        final ClubInfoDao clubDao = DatabaseManager.getInstance().getClubInfoDao();
        ClubMemberDao memberDao = DatabaseManager.getInstance().getClubMemberDao();

        int myUserId = UserAccount.getInstance().getUserId();
        // The old memberships are read before the loop, because addMember below would otherwise
        // change what counts as "old".
        List<DBClubMember> old = memberDao.getClubsForMember(myUserId);

        List<DBClubInfo> accounted = new ArrayList<DBClubInfo>();
        // Each stored membership is mapped to its club info row so it can be compared with the
        // clubs in this response.
        List<DBClubInfo> oldInfo = ListUtils.convert(old, new ListItemConvertFunction<DBClubMember, DBClubInfo>() {

            @Override
            public DBClubInfo convert(DBClubMember infoObj) {
                return clubDao.get(infoObj.getClubId());
            }
        });
        // process returned list
        for (ClubSimpleInfo clubInfo : infoList) {
            // getOrCreate gives clubs new to this device a row that is saved below.
            DBClubInfo dbInfo = clubDao.getOrCreate(clubInfo.ClubId);
            dbInfo.setStatus(clubInfo.Status);
            accounted.add(dbInfo);

            // A version newer than the stored one marks the club for an info fetch; for example
            // stored 3 and server 4 puts this ClubId on the fetch list.
            boolean needUpdateInfo = dbInfo.isInfoOutOfDate(clubInfo.Version);
            if (needUpdateInfo) {
                clubInfoUpdateList.add(clubInfo.ClubId);
            }
            boolean needUpdateMemberList = dbInfo.isMemberOutOfDate(clubInfo.MemberVersion);
            if (needUpdateMemberList) {
                memberListUpdateList.add(clubInfo.ClubId);
            }
            // all club, no matter new one or old one, will call this line
            // to set the role type
            memberDao.addMember(myUserId, clubInfo.ClubId, clubInfo.Type, clubInfo.Opt);
        }

        // Clubs the user belonged to locally but not in this response. The user's membership in
        // each is removed below.
        List<DBClubInfo> removed = ListUtils.difference(oldInfo, accounted);
        
        for (DBClubInfo item: removed) {
            memberDao.removeMember(item.getClubId(), myUserId);
        }
        
        // Both the removed and the listed club rows are saved.
        clubDao.saveClubsInList(removed);
        clubDao.saveClubsInList(accounted);

        if (clubInfoUpdateList.size() > 0) {
            // All stale clubs go into one batched request; false marks a normal fetch, while the
            // audit path passes true.
            new ClubGetInfoRequest(clubInfoUpdateList, false).start();
        }

        // Member lists are fetched one request per club, each with a fresh PasswordModel.
        for (int clubId : memberListUpdateList) {
            // dispatch each club get member list
            new MemberGetListRequest(new PasswordModel(), clubId).start();
        }
    }
    
    /**
     * Creates or updates audit rows for the given clubs, with a null Opt stored as 0. Audit rows
     * of clubs missing from the list are left alone.
     */
    final void processAuditList(List<ClubSimpleInfo> infoList)
    {
    	AuditClubInfoDao clubDao = DatabaseManager.getInstance().getAuditClubInfoDao();
    	
    	List<Integer> clubInfoUpdateList = new ArrayList<Integer>();
    	for (ClubSimpleInfo clubInfo : infoList)
    	{
    		DBAuditClubInfo dbInfo = clubDao.getOrCreate(clubInfo.ClubId);
    		dbInfo.setType(clubInfo.Type);
    		dbInfo.setStatus(clubInfo.Status);
    		dbInfo.setOpt(clubInfo.Opt == null ? 0 : clubInfo.Opt);
    		clubDao.save(dbInfo);
    		
    		boolean needUpdateInfo = dbInfo.isInfoOutOfDate(clubInfo.Version); 
    		if (needUpdateInfo)
    		{
    			clubInfoUpdateList.add(clubInfo.ClubId);
    		}
    	}
    	
    	if (clubInfoUpdateList.size() > 0)
    	{
    		new ClubGetInfoRequest(clubInfoUpdateList, true).start();
    	}
    }

    private boolean isValid(ResponseSimpleClub response)
    {
    	return response != null && response.ErrorCode==0;
    }
}
