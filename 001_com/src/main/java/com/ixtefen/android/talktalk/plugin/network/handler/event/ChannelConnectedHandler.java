/*
 * Handles command 235 without reading the payload: it calls onChannelResumed on the network
 * manager, logs, and then posts ChannelServerConnectedEvent, in that order.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

public final class ChannelConnectedHandler extends PacketHandler {

	@Override
	public final int commandId() {
		return 235;
	}

	@Override
	public final void handlePacket(byte[] data, int offset) {
		userManager.onChannelResumed();
		Logger.info("Channel server connected!");
		EventBus2.post("ChannelServerConnectedEvent");
	}
}
