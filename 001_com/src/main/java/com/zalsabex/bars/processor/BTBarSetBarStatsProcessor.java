/*
 * Handles the reply to command 101. A CommonAck whose error is absent or zero is acknowledged and
 * posted as "set_bar_stats" on the network bus; any other code is only logged. On timeout the sent
 * SetBarStats bytes supply the request id for a network error event.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.SetBarStats;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;
import java.io.IOException;

public class BTBarSetBarStatsProcessor extends AbstractTCPProcessor
{
	@Override
	public int getCommand()
	{
		return 101;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) throws IOException
	{
		CommonAck resp = MediaProtocol.wire.parseFrom(data, offset, length, CommonAck.class);
		// A null error counts as success here, so a reply without an error field is still
		// acknowledged and posted.
		if (resp.error == null || resp.error.intValue() == 0)
		{
			ack(resp.requestid);

			EventBus2.getNetworkBus().postEvent("set_bar_stats", new NetworkEvent(resp.requestid));
		}
		else
		{
			Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
		}
	}

	@Override
	public void handleTimeout(byte[] data, int length) throws IOException
	{
		SetBarStats request = MediaProtocol.wire.parseFrom(data, 0, length, SetBarStats.class);
		fireNetworkErrorEvent("set_bar_stats", new RequestId(request.requestid));
	}
}
