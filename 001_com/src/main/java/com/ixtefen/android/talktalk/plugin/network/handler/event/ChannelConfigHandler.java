/*
 * Handles command 5 by decoding the first offset bytes as a ChannelAllInfo and posting it under
 * "data" in a ReceiveChannelConfigEvent; if decoding fails, nothing is posted and the base class
 * logs the error.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.ChannelAllInfo;

import java.io.IOException;

public final class ChannelConfigHandler extends PacketHandler {

	@Override
	public final int commandId() {
		return 5;
	}

	@Override
	public final void handlePacket(byte[] data, int offset) throws IOException {
		ChannelAllInfo reply = PacketRegistry.wire.parseFrom(data, 0, offset, ChannelAllInfo.class);
		Event2 event = new Event2("ReceiveChannelConfigEvent");
		event.put("data", reply);
		EventBus2.post(event);
	}
}
