/*
 * Claims command 22 and drops it: both the binary and the text handler do nothing, so such
 * messages are consumed without effect.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.lobby;

import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;

public final class IgnoredHandler22 extends PacketHandler {
    @Override
    public final int commandId() {
        return 22;
    }

    @Override
    public final void handlePacket(byte[] bytes, int length) {
    }

    @Override
    public final void handleText(String text) {
    }
}
