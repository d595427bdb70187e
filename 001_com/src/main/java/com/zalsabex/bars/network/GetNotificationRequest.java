/*
 * Sends a notification query whose message holds only the request id, using the same command code
 * for request and response.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.squareup.wire.Message;

public class GetNotificationRequest extends TCPBarRequest
{
    public static boolean inRequest = false;


    public GetNotificationRequest()
    {
    }

    @NonNull
    @Override
    protected Message getMessage()
    {
        // An otherwise empty RequestObjectInfo is sent, with no superior id and no objects.
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();
        return builder.requestid( this.getId().getProtocolId() ).build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 0x0B;
    }

    @Override
    protected int getResponseCommand()
    {
        return 0x0B;
    }

}
