/*
 * Handles command-198 packets by decoding them as FollowUserNotifyInfoResponse and saving them
 * directly into the app's FollowNotifyManager, without posting anything on EventBus2.
 */
package com.ixtefen.android.talktalk.plugin.network.request.packet;

import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.core.FollowNotifyManager;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.protocol.FollowUserNotifyInfoResponse;
import com.veltenex.log.Logger;
import java.io.IOException;

public final class FollowUserNotifyInfoProcessor extends PacketHandler {

    /**
     * Fetched from AppContext on the first packet and reused for every later packet this handler
     * instance receives.
     */
    FollowNotifyManager infoHandler;

    @Override
    public final int commandId() {
        return 198;
    }

    @Override
    public final void handlePacket(final byte[] buffer, final int length) throws IOException {
        super.handlePacket(buffer, length);
        // The lookup happens here rather than in a field initializer, so the AppContext singleton
        // is only consulted once a packet actually arrives.
        if (infoHandler == null) {
            infoHandler = AppContext.getInstance().getFollowNotify();
        }
        
        FollowUserNotifyInfoResponse response = PacketRegistry.wire.parseFrom(buffer, 0, length,
                FollowUserNotifyInfoResponse.class);
        // A null response is only logged, and nothing is saved to the manager.
        if (response != null) {
            Logger.d(response.toString());
            infoHandler.saveNotifyInfo(response);
        } else {
            Logger.e("FollowUserNotifyInfoResponse fail");
        }
    }
}
