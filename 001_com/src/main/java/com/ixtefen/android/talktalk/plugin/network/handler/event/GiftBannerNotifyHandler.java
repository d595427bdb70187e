/*
 * Handles command 196 by decoding a GiftBannerNotifyReply on the calling thread and handing it to
 * GiftBannerMapper in a background task, whose result GiftBannerCallback posts on the UI thread.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.protocol.GiftBannerNotifyReply;

import java.io.IOException;

public final class GiftBannerNotifyHandler extends PacketHandler {

    @Override
    public int commandId() {
        return 196;
    }

    @Override
    public void handlePacket(byte[] data, int offset) throws IOException {
        GiftBannerNotifyReply reply = PacketRegistry.wire.parseFrom(data, 0, offset, GiftBannerNotifyReply.class);
        // handlePacket returns before the mapping finishes, so the banner event arrives later,
        // after other packets may already have been handled.
        bolts.Task.callInBackground(new GiftBannerMapper(this, reply)).continueWith(new GiftBannerCallback(this), bolts.Task.UI_THREAD_EXECUTOR, null);
    }
}
