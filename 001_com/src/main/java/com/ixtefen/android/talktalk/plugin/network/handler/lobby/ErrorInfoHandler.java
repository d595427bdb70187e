/*
 * Handles command 32: parses an ErrorInfo, logs a message from CodeMap and the parsed error, and
 * posts the error as an AccountErrorInfoEvent.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.lobby;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.CodeMap;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.protocol.ErrorInfo;
import java.io.IOException;

public final class ErrorInfoHandler extends PacketHandler {
    @Override
    public final int commandId() {
        return 32;
    }

    @Override
    public final void handlePacket(byte[] data, int length) throws IOException {
        ErrorInfo errorInfo = PacketRegistry.wire.parseFrom(data, 0, length, ErrorInfo.class);
        // The logged text comes from CodeMap for the fixed code 2, not from the parsed error.
        logMessage(CodeMap.lookupCode(2));
        Logger.debug("[QA] ErrorInfoProcessor %s", errorInfo);
        Event2 event = new Event2("AccountErrorInfoEvent");
        // Subscribers read the ErrorInfo under "data".
        event.put("data", errorInfo);
        EventBus2.post(event);
    }
}
