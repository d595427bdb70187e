/*
 * Handles command 49 replies, parsed as RequestTokenResult. Only results whose Type is 5 are acted
 * on: the token is saved through channelService and the result is posted under "GetTokenEvent"
 * with key "data".
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.RequestTokenResult;
import java.io.IOException;

public final class RequestTokenProcessor extends PacketHandler {
    @Override
    public int commandId() {
        return 49;
    }

    @Override
    public void handlePacket(byte[] body, int len) throws IOException
    {
        RequestTokenResult result = PacketRegistry.wire.parseFrom(body, 0, len, RequestTokenResult.class);
        // Any other Type is dropped with no event, so "GetTokenEvent" listeners see only Type 5
        // results.
        if (result.Type.intValue() == 5) {
            // keep the received token together with the time it arrived
            channelService.saveFileToken(result.Token, System.currentTimeMillis());
            Event2 endPointEvent = new Event2("GetTokenEvent");
            endPointEvent.put("data", result);
            EventBus2.post(endPointEvent);
        }
    }
}
