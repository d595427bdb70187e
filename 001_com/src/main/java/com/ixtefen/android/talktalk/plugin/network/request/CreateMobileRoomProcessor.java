/*
 * Handles command 30 replies: once the base handler has run, the body is parsed as
 * CreateMobileRoomReply and posted under "CreateRoomEvent" with key "data". A parse failure throws
 * IOException and posts nothing.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.CreateMobileRoomReply;
import java.io.IOException;

public final class CreateMobileRoomProcessor extends PacketHandler
{
	@Override
	public int commandId() {
		return 30;
	}

	@Override
	public void handlePacket(byte[] body, int len) throws IOException
	{
        // Base handling runs before the parse, on the same body and length.
        super.handlePacket(body, len);
	    CreateMobileRoomReply result = PacketRegistry.wire.parseFrom(body, 0, len, CreateMobileRoomReply.class);

	    Event2 sndEvent = new Event2("CreateRoomEvent");
	    sndEvent.put( "data", result );
	    EventBus2.post(sndEvent);
	}
}
