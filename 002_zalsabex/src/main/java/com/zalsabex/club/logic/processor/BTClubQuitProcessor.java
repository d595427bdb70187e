/*
 * Handles command 10, the response to leaving a club. A valid response only starts a
 * ClubLimitRequest to fetch the club limits again; no local data is changed and no event is posted
 * here.
 */
package com.zalsabex.club.logic.processor;

import bee.club.cmd.CommonResponse;

import com.zalsabex.club.network.club.ClubLimitRequest;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.proto.ProtoCodec;

public class BTClubQuitProcessor extends BinaryMessageHandler {

	public static final String CMD_TAG = ".QUIT_CLUB";
    public int getCommand()
    {
        return 10;
    }

    @Override
    public void processLogic(byte[] pbuf, int offset, int length) throws Exception {
        CommonResponse response = ProtoCodec.codec.parseFrom(pbuf, offset, length, CommonResponse.class);
        if(!isValid(response))
        {
            return;
        }

        // check the club limitation again
        ClubLimitRequest gr = new ClubLimitRequest();
        // Runs only after a successful quit, so the limits are fetched after the membership has
        // changed.
        gr.start();
    }
    
    /**
     * Requires a non-null response, ErrorCode 0 and a ClubId.
     */
    private boolean isValid(CommonResponse response) {
        if (response == null)
        {
            return false;
        }

        if (response.ErrorCode != 0)
        {
            return false;
        }

        if (response.ClubId == null)
        {
            return false;
        }

        return true;
    }

}
