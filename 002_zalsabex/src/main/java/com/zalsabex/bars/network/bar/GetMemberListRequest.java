/*
 * Requests one page of a bar's member list, NUM entries from a caller-given cursor start, and
 * passes the bar id to putContext under the request id.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.handler.EventHandler;

public class GetMemberListRequest extends TCPBarNetworkRequest {
    int barId;
    int start;
    public final static int NUM = 40; //Number of members fetched per request.

    public GetMemberListRequest(int bar_id, EventHandler handler) {
        this(bar_id, 0, handler);
    }

    public GetMemberListRequest(int bar_id, int start, EventHandler handler) {
        super(handler);
        this.barId = bar_id;
        this.start = start;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        // Unlike the thread and comment list requests, start is always set on the cursor,
        // including when it is 0.
        CursorInfo.Builder cBuilder = new CursorInfo.Builder()
            .start(start).size(NUM);
        RequestObjectList.Builder builder = new RequestObjectList.Builder();

        builder.objid((long)barId).cursor(cBuilder.build());
        putContext(getId(), barId);
        builder.requestid(getId().getValue());

        return new NetworkPacket(163, 23,
                 builder.build().toByteArray());
    }

     @Override
     protected String getResponseEvent() {
         return "get_member_received";
     }
}
