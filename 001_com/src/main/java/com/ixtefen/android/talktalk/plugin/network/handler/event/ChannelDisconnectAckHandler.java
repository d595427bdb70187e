/*
 * Handles command 236 without reading the payload: it calls onChannelBroken on the network
 * manager, then posts ChannelServerDisconnectedEvent.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

public final class ChannelDisconnectAckHandler extends PacketHandler {

	@Override
	public final int commandId() {
		return 236;
	}

	@Override
	public final void handlePacket(byte[] data, int offset) {
		userManager.onChannelBroken();
		EventBus2.post("ChannelServerDisconnectedEvent");
	}
}
