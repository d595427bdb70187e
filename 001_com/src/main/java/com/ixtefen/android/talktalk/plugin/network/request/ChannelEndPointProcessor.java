/*
 * Turns command 27 replies into events: the body is parsed as ChannelEndPointInfo and posted under
 * "CHANNEL_ENDPOINT_EVENT" with key "data", the action and key that ChannelEndPointEventReceiver
 * reads.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;
import java.io.IOException;

public final class ChannelEndPointProcessor extends PacketHandler {

    @Override
    public int commandId() {
        return 27;
    }

    @Override
    public void handlePacket(byte[] body, int len) throws IOException
    {
        // A parse failure throws IOException out of handlePacket, so no event is posted and no
        // endpoint reaches a waiting job.
        ChannelEndPointInfo endPoint = PacketRegistry.wire.parseFrom(body, 0, len, ChannelEndPointInfo.class);


        Event2 endPointEvent = new Event2("CHANNEL_ENDPOINT_EVENT");
        endPointEvent.put("data", endPoint );

        EventBus2.post(endPointEvent);

    }
}
