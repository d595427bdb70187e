/*
 * Handles the search results for command 6. A ResponseObjidList reply is parsed, and on success
 * each returned id becomes an ObjectId. The ids are acknowledged and delivered in a SearchEvent
 * under "search_bar_received". Error codes are only logged. A timeout re-parses the sent SearchBar
 * request to fire a network error for its request id.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.SearchEvent;
import com.zalsabex.bars.protocol.cmd.ResponseObjidList;
import com.zalsabex.bars.protocol.cmd.SearchBar;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;

import java.util.ArrayList;
import java.util.List;
import java.io.IOException;

public class BTBarSearchBarProcessor extends AbstractTCPProcessor
{
	@Override
	public int getCommand()
	{
		return 6;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) throws IOException
	{
		ResponseObjidList resp = MediaProtocol.wire.parseFrom(data, offset, length, ResponseObjidList.class);
		if (resp.error.intValue() != 0)
		{
			Logger.error("Resp error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
		}
		else
		{
			List<ObjectId> resultIds = new ArrayList<ObjectId>();
			// A missing id list still produces the event, but with an empty result list.
			if (resp.objids != null)
			{
				for (Long id : resp.objids)
				{
					// Ids arrive as Long and are narrowed with intValue(), so only the low 32 bits
					// reach the ObjectId; for example, 5L becomes 5.
					resultIds.add(new ObjectId(id.intValue()));
				}
			}
			ack(resp.requestid);

			EventBus2.post("search_bar_received", new SearchEvent(resp.requestid, resultIds), BusType.NETWORK_BUS);
		}
	}

	@Override
	public void handleTimeout(byte[] data, int length) throws IOException
	{
		SearchBar searchBar = MediaProtocol.wire.parseFrom(data, 0, length, SearchBar.class);
		fireNetworkErrorEvent("search_bar_received", new RequestId(searchBar.requestid));
	}
}
