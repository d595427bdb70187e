/*
 * Requests saved threads with a message that carries only the protocol request id, using one
 * command code for both request and response.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.RequestGetSavedThreads;
import com.squareup.wire.Message;

public class GetSavedThreadRequest extends TCPBarRequest
{
    @NonNull
    @Override
    protected Message getMessage()
    {
        RequestGetSavedThreads.Builder builder = new RequestGetSavedThreads.Builder();
        // No other fields are set on the builder.
        builder.requestid(getId().getProtocolId());
        return builder.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 0x67;
    }

    @Override
    protected int getResponseCommand()
    {
        return 0x67;
    }
}
