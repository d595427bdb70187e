/*
 * Handles command 17: the JoinSubChannelErrorInfo is decoded only to check the payload and then
 * dropped, so ErrorJoinChannelResultEvent carries no data; a payload that fails to decode posts no
 * event.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.JoinSubChannelErrorInfo;

import java.io.IOException;

public final class JoinChannelErrorHandler extends PacketHandler {

	@Override
	public final int commandId() {
		return 17;
	}

	@Override
	public final void handlePacket(byte[] data, int offset) throws IOException {
		PacketRegistry.wire.parseFrom(data, 0, offset, JoinSubChannelErrorInfo.class);
		Event2 event = new Event2("ErrorJoinChannelResultEvent");
		EventBus2.post(event);
	}
}
