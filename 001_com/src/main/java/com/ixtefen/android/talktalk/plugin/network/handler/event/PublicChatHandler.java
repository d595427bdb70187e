/*
 * Handles command 48 by decoding a RecvPublicChat and posting it under "data" in a
 * ReceivePublicChatEvent, one event per packet; if decoding fails, nothing is posted and the base
 * class logs the error.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.RecvPublicChat;

import java.io.IOException;

public final class PublicChatHandler extends PacketHandler {

	@Override
	public final int commandId() {
		return 48;
	}

	@Override
	public final void handlePacket(byte[] data, int offset) throws IOException {
		RecvPublicChat chat = PacketRegistry.wire.parseFrom(data, 0, offset, RecvPublicChat.class);
		Event2 event = new Event2("ReceivePublicChatEvent");
		event.put("data", chat);
		EventBus2.post(event);
	}
}
