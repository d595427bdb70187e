package com.zalsabex.club.logic.processor.club;

import bee.club.cmd.ClubInfo;
import bee.club.cmd.ResponseClubInfo;

import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.network.club.ClubLimitRequest;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.model.RequestEvent;
import com.veltenex.proto.ProtoCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the reply to creating a club. On success the new clubs' versions under review are asked
 * for (GetClubInfoProcessor stores them), the limits are asked for again, and "CLUB_CREATED" is
 * posted with the clubs; otherwise "CLUB_CREATE_FAIL" with the error code. Sub-command 1 is this
 * project's choice.
 */
public class ClubCreateProcessor extends BinaryMessageHandler {
    public static final String CMD_TAG = ".CLUB_CREATE";

    public int getCommand() {
        return 1;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception {
        ResponseClubInfo response = ProtoCodec.parser.parseFrom(data, offset, length, ResponseClubInfo.class);
        if (response == null) {
            return;
        }
        int errorCode = response.ErrorCode == null ? -1 : response.ErrorCode.intValue();
        if (errorCode != 0) {
            EventBus.getInstance().post("CLUB_CREATE_FAIL", new RequestEvent(response.RequestId, errorCode));
            return;
        }
        List<Integer> clubIds = new ArrayList<Integer>();
        if (response.Clubs != null) {
            for (ClubInfo info : response.Clubs) {
                if (info.Club != null) {
                    clubIds.add(info.Club.clubid);
                }
            }
        }
        if (!clubIds.isEmpty()) {
            new ClubGetInfoRequest(clubIds, true).start();
        }
        new ClubLimitRequest().start();
        EventBus.getInstance().post("CLUB_CREATED", new RequestEvent(response.RequestId, errorCode, response.Clubs));
    }
}
