/*
 * Handles command 129 replies by parsing them as RequestUserInfoListResult and posting them under
 * "ACTION_USER_LIST_ARRIVAL" with key "data".
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.PacketRegistry;
import com.ixtefen.android.talktalk.plugin.network.handler.PacketHandler;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.RequestUserInfoListResult;

import java.io.IOException;

public final class RequestUserInfoListProcessor extends PacketHandler
{
	@Override
	public int commandId()
	{
		return 129;
	}

	@Override
	public void handlePacket(byte[] body, int len) {
		// Unlike the other handlers here, a parse failure is caught and logged rather than thrown,
		// so the caller sees a normal return and no event is posted.
		try
		{
			RequestUserInfoListResult result = PacketRegistry.wire.parseFrom(body, 0, len, RequestUserInfoListResult.class);
			Event2 outgoing = new Event2("ACTION_USER_LIST_ARRIVAL");
			outgoing.put("data", result);
			EventBus2.post(outgoing);
		}
		
		catch (IOException ex)
		{
			Logger.error(ex);
		}
	}
}
