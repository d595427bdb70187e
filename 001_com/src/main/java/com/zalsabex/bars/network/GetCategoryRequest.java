/*
 * Sends a RequestObjectList with only the request id set, no object id and no cursor, under
 * command 7. The class overrides only the message and the two command hooks.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.squareup.wire.Message;

/**
 * 获取全部的Category列表
 *
 */
public class GetCategoryRequest extends TCPBarRequest {
    @NonNull
    @Override
    protected Message getMessage() {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        builder.requestid(getId().getProtocolId());
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 7;
    }

    @Override
    protected int getResponseCommand() {
        return 7;
    }
}
