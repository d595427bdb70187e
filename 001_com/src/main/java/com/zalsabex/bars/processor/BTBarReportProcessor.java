/*
 * Handles the reply to command 10. It parses a CommonAck and logs any non-zero error code. On
 * success it acknowledges the request id and posts "report_received" on the network bus. On
 * timeout it recovers the request id from the bytes that were sent and fires a network error under
 * the same event name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.AddReport;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;
import java.io.IOException;

public class BTBarReportProcessor extends AbstractTCPProcessor
{
	@Override
	public int getCommand()
	{
		return 10;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) throws IOException
	{
		CommonAck resp = MediaProtocol.wire.parseFrom(data, offset, length, CommonAck.class);
		// A non-zero code is only logged: no ack is sent and no success event is posted for this
		// request id.
		if (resp.error.intValue() != 0)
		{
			Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
		}
		else
		{
			ack(resp.requestid);
			EventBus2.getNetworkBus().postEvent("report_received", new NetworkEvent(resp.requestid));
		}
	}

	@Override
	public void handleTimeout(byte[] data, int length) throws IOException
	{
		// The timeout buffer holds the outgoing request, not a reply, so it is parsed from offset
		// 0 as an AddReport.
		AddReport request = MediaProtocol.wire.parseFrom(data, 0, length, AddReport.class);
		fireNetworkErrorEvent("report_received", new RequestId(request.requestid));
	}
}
