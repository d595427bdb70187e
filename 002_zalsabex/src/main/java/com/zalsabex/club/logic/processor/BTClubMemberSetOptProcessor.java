/*
 * Handles command 22, the response to changing the current user's option on a club membership. The
 * response does not carry the new value. It is taken from the pending MemberUpdateOptRequest found
 * by RequestId through RequestManager, written to the user's membership row for ClubId, and
 * followed by a MEMBER_OPT_UPDATE event.
 */
package com.zalsabex.club.logic.processor;

import bee.club.cmd.CommonResponse;

import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.member.MemberUpdateOptRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.data.RequestResultEvent;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;

public class BTClubMemberSetOptProcessor extends BinaryMessageHandler
{

    public static final String CMD_TAG = ".CLUB_MEMBER_SET_OPT";

    public int getCommand()
    {
        return 22;
    }

    @Override
    public void processLogic(byte[] pbuf, int offset, int length) throws Exception
    {
        CommonResponse response = ProtoCodec.codec.parseFrom(pbuf, offset, length, CommonResponse.class);
        if (!isValid(response))
        {
            return;
        }
        ClubMemberDao clubMemberDao = DatabaseManager.getInstance().getClubMemberDao();
        // The current user comes from GameContext's user info provider.
        int myUserId = GameContext.getInstance().getUserInfoProvider().getCurrentUserId();
        
        int clubId = response.ClubId;
        
        DBClubMember memberInfo = clubMemberDao.get(clubId, myUserId);
        // The request registered under this RequestId is cast to MemberUpdateOptRequest. If none
        // is found, the row is saved unchanged.
        MemberUpdateOptRequest aRequest = (MemberUpdateOptRequest)(RequestManager.getInstance().getRequest(new PasswordModel(response.RequestId)));
        if (aRequest != null) {
            memberInfo.setOpt(aRequest.getOpt());
        }
        clubMemberDao.save(memberInfo);

        // do event notification
        EventBus.getInstance().post("MEMBER_OPT_UPDATE",
        		new RequestResultEvent(response.RequestId, response.ErrorCode));
    }

    /**
     * Checks ErrorCode and RequestId; ClubId is not checked here.
     */
    private boolean isValid(CommonResponse response)
    {
        if (response == null)
        {
            return false;
        }

        if (response.ErrorCode != 0)
        {
            return false;
        }

        if (response.RequestId == null)
        {
            return false;
        }

        return true;
    }
}
