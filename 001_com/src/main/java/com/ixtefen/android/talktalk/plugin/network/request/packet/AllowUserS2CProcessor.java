/*
 * Handles inbound packets of command 136. It decodes the bytes as an AllowUserS2CAction with the
 * shared Wire parser in PacketRegistry. It then republishes the action on EventBus2 as an
 * EVENT_ALLOW_USER event, where AllowUserS2CExtractor can read it back out of "data".
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.AllowUserS2CAction;
import com.veltenex.log.Logger;
import java.io.IOException;

public final class AllowUserS2CProcessor extends PacketHandler {

    @Override
    public final int commandId() {
        return 136;
    }

    @Override
    public final void handlePacket(final byte[] buffer, final int length) throws IOException {
        // The base handler runs its own processing before this class decodes the packet.
        super.handlePacket(buffer, length);
        AllowUserS2CAction allowUserS2CAction = PacketRegistry.wire.parseFrom(buffer, 0, length,
                AllowUserS2CAction.class);
        // A null parse result is logged as an error and no event is posted, so subscribers only
        // ever receive decoded actions.
        if (allowUserS2CAction != null) {
            Logger.d(allowUserS2CAction.toString());
            Event2 event = new Event2("EVENT_ALLOW_USER");
            event.put("data", allowUserS2CAction);
            EventBus2.post(event);
        } else {
            Logger.e("allowUserS2CAction = null");
        }
    }
}
