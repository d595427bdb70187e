/*
 * Handles command 48: parses a RequestTokenResult, stores its token in channelService and
 * announces it with the REQUEST_TOKEN_EVENT string.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.lobby;

import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.protocol.RequestTokenResult;
import java.io.IOException;

public final class RequestTokenHandler extends PacketHandler {
    @Override
    public final int commandId() {
        return 48;
    }

    @Override
    public final void handlePacket(byte[] data, int length) throws IOException {
        RequestTokenResult tokenResult = PacketRegistry.wire.parseFrom(data, 0, length, RequestTokenResult.class);
        Logger.debug("LOGIN JOB -- channel token %s", tokenResult.Token);
        // The token is stored before the post, so listeners reacting to REQUEST_TOKEN_EVENT can
        // read it from channelService.
        channelService.setToken(tokenResult.Token);
        EventBus2.post("REQUEST_TOKEN_EVENT");
    }
}
