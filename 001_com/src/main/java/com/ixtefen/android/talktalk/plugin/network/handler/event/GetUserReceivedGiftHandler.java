/*
 * Handles command 192 by decoding a GetUserReceivedGiftResponse and discarding it, so no event is
 * posted; only a decoding failure has an effect, which the base class logs.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.protocol.GetUserReceivedGiftResponse;

import java.io.IOException;

public final class GetUserReceivedGiftHandler extends PacketHandler {

	@Override
	public final int commandId() {
		return 192;
	}

	@Override
	public final void handlePacket(byte[] data, int offset) throws IOException {
		PacketRegistry.wire.parseFrom(data, 0, offset, GetUserReceivedGiftResponse.class);
	}
}
