/*
 * Stores the club level rules from a successful reply in local club storage; no event is posted in
 * either case.
 */
package com.zalsabex.club.logic.processor;

import bee.club.cmd.ResponseLevelRule;

import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.proto.ProtoCodec;

public class GetLevelRuleProcessor extends BinaryMessageHandler
{
    public final static String CMD_TAG = ".GET_LEVEL_RULE";

    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception
    {
        ResponseLevelRule rsp = ProtoCodec.parser.parseFrom(data, offset, length, ResponseLevelRule.class);

        if(!isValid(rsp))
        {
            return;
        }
        LocalClubStorage.getInstance().saveClubLevelInfo(rsp.Rule);
    }

    public int getCommand()
    {
        return 28;
    }

    private boolean isValid(ResponseLevelRule rsp)
    {
        // Expects a non-null reply; a zero error code with a null Rule is rejected as well.
        return rsp.ErrorCode == 0 && rsp.Rule != null;
    }
}
