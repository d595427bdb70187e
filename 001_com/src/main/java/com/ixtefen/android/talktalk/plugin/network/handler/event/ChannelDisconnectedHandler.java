/*
 * Handles command 237 the same way as command 236: the payload is ignored, onChannelBroken runs,
 * and then ChannelServerDisconnectedEvent is posted.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

public final class ChannelDisconnectedHandler extends PacketHandler {

	@Override
	public final int commandId() {
		return 237;
	}

	@Override
	public final void handlePacket(byte[] data, int offset) {
		userManager.onChannelBroken();
		EventBus2.post("ChannelServerDisconnectedEvent");
	}
}
