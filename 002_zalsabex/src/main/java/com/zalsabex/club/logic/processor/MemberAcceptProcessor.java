/*
 * Handles the reply to accepting a member request. A successful reply to a pending
 * MemberAcceptRequest disables the stored system event that request came from. Every reply then
 * posts one event, chosen by its error code.
 */
package com.zalsabex.club.logic.processor;

import bee.club.cmd.CommonResponse;

import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.network.member.MemberAcceptRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.orm.dao.ClubSysEventsDao;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.model.RequestEvent;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;

public class MemberAcceptProcessor extends BinaryMessageHandler
{
	public final static String CMD_TAG = ".CLUB_MEMBER_SET_OPT";

	@Override
	public void processLogic(byte[] data, int offset, int length) throws Exception
	{
		CommonResponse rsp = ProtoCodec.parser.parseFrom(data, offset, length, CommonResponse.class);

        // Code 4 posts only MEMBER_ACCEPTED_LIMIT. Every other code, zero or not, posts
        // MEMBER_ACCEPTED.
        if (rsp.ErrorCode == 4)
        {
            EventBus.getInstance().post("MEMBER_ACCEPTED_LIMIT", new RequestEvent(rsp.RequestId, rsp.ErrorCode));
        }
        else
        {
            // The pending request is looked up by RequestId; its event is disabled only when that
            // request is a MemberAcceptRequest and the reply carries error code zero.
            TCPNetworkRequest request = RequestManager.getInstance().getRequest(new PasswordModel(rsp.RequestId));

            if (rsp.ErrorCode == 0 && request instanceof MemberAcceptRequest)
            {
                BTClubEvent evt = ((MemberAcceptRequest) request).getEvent();

                ClubSysEventsDao dao = DatabaseManager.getInstance().getClubSysEventDao();
                // getOrCreate makes sure a row exists, so the disabled flag is saved even when no
                // row for this event id was stored before.
                DBSystemEvent dbEvent = dao.getOrCreate(evt.getId());
                dbEvent.setEnabled(false);
                dao.save(dbEvent);
            }
            
            // Posted after the save, so a listener that reloads events sees this one disabled.
            EventBus.getInstance().post("MEMBER_ACCEPTED", new RequestEvent(rsp.RequestId, rsp.ErrorCode));
        }
    }

    private boolean isValid(CommonResponse rsp)
    {
        return rsp != null && rsp.ErrorCode == 0 && rsp.RequestId != null;
    }

	public int getCommand()
	{
		return 11;
	}
}
