/*
 * Handles command 164 by decoding the first offset bytes as a VideoBroadcastState and posting it
 * under "data" in a VideoBroadcastStateEvent; if decoding fails, nothing is posted and the base
 * class logs the error.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.VideoBroadcastState;

import java.io.IOException;

public final class VideoBroadcastStateHandler extends PacketHandler {

	@Override
	public final int commandId() {
		return 164;
	}

	@Override
	public final void handlePacket(byte[] data, int offset) throws IOException {
		VideoBroadcastState response = PacketRegistry.wire.parseFrom(data, 0, offset, VideoBroadcastState.class);
		Event2 event = new Event2("VideoBroadcastStateEvent");
		event.put("data", response);
		EventBus2.post(event);
	}
}
