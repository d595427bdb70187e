/*
 * Asks for a bar list with a message that carries only the request id. Request and response share
 * one command code.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.squareup.wire.Message;

public class GetMyBarListRequest extends TCPBarRequest
{

    public GetMyBarListRequest()
    {
    }

    @NonNull
    @Override
    protected Message getMessage()
    {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        return builder.requestid( this.getId().getProtocolId() ).build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 4;
    }

    @Override
    protected int getResponseCommand()
    {
        return 4;
    }

}
