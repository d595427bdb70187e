/*
 * Handles the thread search results for command 37. A ResponseThreadInfo is parsed, and on success
 * each ThreadInfo becomes a two-part ObjectId of bar and thread id. The request is acknowledged
 * and the result is delivered in a SearchEvent as "search_thread_received". Non-zero error codes
 * are only logged. A timeout decodes the sent request as a SearchBar to fire the network error for
 * its id.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.SearchEvent;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.SearchBar;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.util.ArrayList;
import java.util.List;
import java.io.IOException;

public class BTBarSearchThreadProcessor extends AbstractTCPProcessor
{
	@Override
	public int getCommand()
	{
		return 37;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) throws IOException
	{
		ResponseThreadInfo resp = MediaProtocol.wire.parseFrom(data, offset, length, ResponseThreadInfo.class);
		if (resp.error.intValue() != 0)
		{
			Logger.error("Resp error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
		}
		else
		{
			List<ObjectId> resultIds = new ArrayList<ObjectId>();
			// A null thread list leaves the result empty rather than skipping the event.
			if (resp.threads != null)
			{
				for (ThreadInfo thread : resp.threads)
				{
					// The bar id is narrowed with intValue(); the thread id is passed unchanged.
					resultIds.add(new ObjectId(thread.barid.intValue(), thread.threadid));
				}
			}

			ack(resp.requestid);

			EventBus2.post("search_thread_received", new SearchEvent(resp.requestid, resultIds), BusType.NETWORK_BUS);
		}
	}

	@Override
	protected void handleTimeout(byte[] data, int length) throws IOException
	{
		SearchBar request = MediaProtocol.wire.parseFrom(data, 0, length, SearchBar.class);
		fireNetworkErrorEvent("search_thread_received", new RequestId(request.requestid));
	}
}
