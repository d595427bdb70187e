/*
 * Decodes command-3 packets as JoinChannelResult, logs them and posts a JoinChannelResultEvent
 * with the result under "PARAM_RESULT". JoinChannelListener forwards that result to a blocked
 * JoinChannelTask.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.veltenex.log.Logger;
import java.io.IOException;

public final class JoinChannelResultProcessor extends PacketHandler {

    @Override
    public final int commandId() {
        return 3;
    }

    @Override
    public final void handlePacket(final byte[] buffer, final int length) throws IOException {
        // super.handlePacket is not called, so the base handler's own processing does not run for
        // this command.
        JoinChannelResult result = PacketRegistry.wire.parseFrom(buffer, 0, length, JoinChannelResult.class);
        // String concatenation prints the word null if parsing produced no result.
        Logger.d("mobile stream joined " + result);

        Event2 event = new Event2("JoinChannelResultEvent");
        event.put("PARAM_RESULT", result);
        EventBus2.post(event);
    }
}
