/*
 * Requests the recommendation list, sending the version stored in LocalStorage alongside the
 * request id. Request and response share one command code.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.squareup.wire.Message;

public class GetRecommendListRequest extends TCPBarRequest
{
    @NonNull
    @Override
    protected Message getMessage()
    {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        // The version is read when the message is built, not when the request is created.
        builder.version(LocalStorage.getInstance().getRecommendListVersion())
                .requestid(this.getId().getProtocolId());
        return builder.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 0x03;
    }

    @Override
    protected int getResponseCommand()
    {
        return 0x03;
    }
}
