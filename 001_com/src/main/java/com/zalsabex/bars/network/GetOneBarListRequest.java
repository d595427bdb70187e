/*
 * Requests the bar list for a given user id, in a message that also carries the protocol request
 * id. Request and response share one command code.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.RequestOneBarList;
import com.squareup.wire.Message;

public class GetOneBarListRequest extends TCPBarRequest
{
    /**
     * This value is sent as the message's userid field.
     */
    private int userId;

    public GetOneBarListRequest(int userId)
    {
        this.userId = userId;
    }


    @NonNull
    @Override
    protected Message getMessage()
    {
        RequestOneBarList.Builder builder = new RequestOneBarList.Builder();
        builder.requestid(this.getId().getProtocolId()).userid(userId);
        return builder.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 0x1A;
    }

    @Override
    protected int getResponseCommand()
    {
        return 0x1A;
    }
}
