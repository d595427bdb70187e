/*
 * Asks for a list keyed by one bar id, sent as objid in a RequestObjectList together with the
 * request id, under command 22.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.squareup.wire.Message;

public class GetAdminListRequest extends TCPBarRequest {

    private int barId;

    public GetAdminListRequest(int barId) {
        this.barId = barId;
    }

    @NonNull
    @Override
    protected Message getMessage() {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        // The int bar id is cast to long to match the objid builder call; bar 5 is sent as 5L. No
        // cursor is set.
        builder.objid((long) barId);
        builder.requestid(getId().getProtocolId());
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 22;
    }

    @Override
    protected int getResponseCommand() {
        return 22;
    }
}
