package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.protocol.cmd.ResponseObjidList;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.util.Log2;

import java.util.ArrayList;
import java.util.List;

/**
 * The bars of one category: the reply lists their ids; their info is fetched, and once it is
 * stored the list is announced as received.
 */
public class BTBarGetBarByCategoryProcessor extends AbstractTCPProcessor
{
    @Override
    public void processLogic(byte[] data, int offset, int length) throws Exception
    {
        ResponseObjidList response = ProtoCodec.WIRE.parseFrom(data, offset, length, ResponseObjidList.class);
        if (response.error != null && response.error != 0)
        {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
            return;
        }
        List<Integer> barIds = new ArrayList<Integer>();
        if (response.objids != null)
        {
            for (Long id : response.objids)
            {
                barIds.add(id.intValue());
            }
        }
        new GetBarInfoRequest(barIds, new BTBarGetBarByCategoryProcessor$BarInfoReceived(this, response)).start();
    }

    /** 8: a free number beside the category list's 7; the first commit names none. */
    @Override
    public int getCommand()
    {
        return 8;
    }
}
