/*
 * Requests the bar list with a payload that carries only the request id; the reply is routed by
 * the my_bar_list_received event name, and no context is stored for it.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.handler.EventHandler;

public class GetMyBarListRequest extends TCPBarNetworkRequest {
    public GetMyBarListRequest(EventHandler handler) {
        super(handler);
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        builder.requestid(getId().getValue());
        return new NetworkPacket(163, 4,
                 builder.build().toByteArray());
    }

    @Override
    protected String getResponseEvent() {
        return "my_bar_list_received";
    }

}
